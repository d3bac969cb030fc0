/*
 * Fetches a person's photo URI and Eight cards in parallel, then writes both to the local SQL
 * database in one transaction and returns the ids of the stored cards. Only the first item of the
 * cards stream is used. SaveEightCardsTransaction does the writing and fills the mutable id set
 * handed to it, which is returned once the transaction ends.
 */
package app.mapping2

import api.client.ApiProvider
import api.client.PeopleApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.database.DatabaseProvider
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import app.persons2.PersonPhotoUseCase

class LoadEightCardsUseCase(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<PeopleApi>,
    private val photoUrlUseCase: PersonPhotoUseCase,
    val personStore: DatabaseProvider,
    val cardDatabase: PersonDao,
    private val cardParser: CardSqliteDataSource
) : OneArgUseCase<PersonId, Set<CardId>> {

    override fun getSingle(personId: PersonId): io.reactivex.rxjava3.core.Single<Set<CardId>> =
        apiProvider.get()
            .run {
                io.reactivex.rxjava3.core.Single.zip(
                    photoUrlUseCase.getSingle(personId),
                    getEightCards(personId.value).firstOrError()
                ) { photoUri, cards -> photoUri to cards }
                    .map { (photoUri, cards) ->
                        val cardIds = mutableSetOf<CardId>()
                        // The database is opened inside map, so only after both requests have
                        // succeeded.
                        val database = personStore.openDatabase()
                        database.runInTransaction(
                            SaveEightCardsTransaction(database, this@LoadEightCardsUseCase, personId, cards, photoUri, cardIds)
                        )
                        cardIds
                    }
            }
}
