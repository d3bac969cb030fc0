/*
 * Deletes a card on the server, then removes the matching profile card row locally and announces
 * the change. It reloads the own person when the deleted card was that person's first card.
 */
package app.domain.usecase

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

	override fun getSingle(cardId : CardId) : io.reactivex.rxjava3.core.Single<Unit> {
		return repositoryProvider.get()
				.deleteCard(cardId.value)
				.doOnComplete {
					val id = cardId.value
					val cardDao = taltaTiaRepository.cardDao
					val database = cardDao.databaseHelper.database
					try {
						database.beginTransaction()
						// CARD_KIND=0 limits the delete to profile cards, which matches the Profile
						// kind of the change sent below.
						database.delete("CARDS", "CARD_ID=? AND CARD_KIND=0", arrayOf(id.toString()))
						database.setTransactionSuccessful()
					} finally {
						database.endTransaction()
					}
					// Emitted after the transaction has ended; an exception in the delete skips
					// it.
					cardDao.emitSingleChange(net.dorviria.datasource.sqlite.Card.CardKind.Profile, id)
					val personDao = taltaTiaRepository.personDao
					// For example, deleting card 42 while the own person's first card is 42 calls
					// reloadPerson for the stored own person id; any other id skips the reload.
					if (personDao.findMyPerson(false).firstCard.cardId == id) {
						personDao.reloadPerson(net.dorviria.domain.person.PersonId(taltaTiaRepository.myPersonIdRawValueRepository.value))
					}
				}
				.toSingleDefault(Unit)
	}

}
