/*
 * Fetches a person's details from the person API by id and saves the response's "profile" node
 * through the person repository, emitting Unit.
 */
package app.domain.usecase

import api.client.ApiProvider
import api.client.PersonApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import net.dorviria.domain.person.PersonId
import app.person.detail2.PersonRepository

/**
* 人情報取得のユースケース実装
*
*/
class PersonDetailFetcher(

		private val dispatcher: ScreenStateDispatcher,
		private val apiProvider: ApiProvider<PersonApi>,

		private val personDetailRepository: PersonRepository
): OneArgUseCase<PersonId, Unit> {

	override val scope: ScreenStateDispatcher get() {

		return this.dispatcher
	}

	override fun getSingle(personId: PersonId): io.reactivex.rxjava3.core.Single<Unit>
	{
		// Each emitted response is saved before mapping; singleOrError then fails when the API
		// emits nothing or more than one item, after any saves already made.
		return io.reactivex.rxjava3.internal.operators.observable.ObservableMap(
				io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(
						this.apiProvider
								.get()
								.getPerson(personId.toString()),
						{ personDetailRepository.saveDetailFromJson(it.get("profile")) }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION),
				{ Unit })
				.singleOrError()
	}

}
