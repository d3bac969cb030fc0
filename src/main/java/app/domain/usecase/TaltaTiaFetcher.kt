package app.domain.usecase

import app.di.factory.MemoActionRunnable
import api.client.ApiProvider
import api.client.MyCardApi
import card.view.PersonList
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import net.dorviria.domain.card.CardId

/**
 * 指定されたカードIDでAPIを呼び出すユースケース
 */
class TaltaTiaFetcher(
		private val dispatcher : ScreenStateDispatcher,
		private val repositoryProvider : ApiProvider<MyCardApi>,
		private val taltaTiaRepository : PersonList
) : OneArgUseCase<CardId, Unit> {

	override val scope: ScreenStateDispatcher get() = dispatcher

	/**
	 * Calls the API with the raw card id and then runs the follow-up with the same id. The single
	 * emits Unit once the call completes.
	 */
	override fun getSingle(cardId : CardId) : io.reactivex.rxjava3.core.Single<Unit> {
		return repositoryProvider.get()
				.deleteCard(cardId.value)
				.doOnComplete(MemoActionRunnable(this, cardId, 3))
				.toSingleDefault(Unit)
	}

}
