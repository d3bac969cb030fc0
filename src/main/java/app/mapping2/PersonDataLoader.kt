/*
 * Loads a person's remote data into local storage and returns the stored person. loadEightCards
 * chains three steps: LoadEightCardsUseCase stores the cards, loadPhotoUrl fetches the photo URI,
 * and removePerson requests exchange dates and drops the kept person copy. Only then is the person
 * read back from PersonDao. Each step starts once for each item of the step before. The result
 * gets the shared schedulers and AccountHelper's weak-context mapping.
 */
package app.mapping2

import android.content.Context
import android.net.Uri
import api.client.ApiProvider
import api.client.PeopleApi
import app.database.DatabaseProvider
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId
import core.option.Option
import app.persons2.PersonPhotoUseCase
import app.rx.dispatch.ObservableExtensions.applySchedulers as applyObservableSchedulers
import app.view.AccountHelper

class PersonDataLoader(
    private val apiProvider: ApiProvider<PeopleApi>,
    val personStore: DatabaseProvider,
    val cardDatabase: PersonDao,
    private val cardParser: CardSqliteDataSource,
    private val exchangeCodeUseCase: ExchangeCodeUseCase,
    private val loadPhotoUrlUseCase: PersonPhotoUseCase,
    private val loadEightCardsUseCase: LoadEightCardsUseCase
) {

    fun loadPhotoUrl(personId: Long): io.reactivex.rxjava3.core.Observable<Option<Uri>> {
        val photoUrl: io.reactivex.rxjava3.core.Observable<Option<Uri>> = loadPhotoUrlUseCase.getSingle(PersonId(personId)).toObservable()
        return applyObservableSchedulers(photoUrl)
    }

    fun loadEightCards(context: Context, personId: Long): io.reactivex.rxjava3.core.Observable<SQLitePerson> {
        val cards = loadEightCardsUseCase
            .getSingle(PersonId(personId))
            .toObservable()
        // The photo URI and exchange dates are thrown away here; these flatMaps only set the order
        // of the work.
        val loaded = cards
            .flatMap { loadPhotoUrl(personId) }
            .flatMap { removePerson(personId) }
        // The force unwrap fails the stream with a NullPointerException if no person is found
        // after the save.
        val person = io.reactivex.rxjava3.internal.operators.observable.ObservableMap(loaded) { cardDatabase.findPerson(personId, false)!! }
        return AccountHelper.mapWithWeakContext(applyObservableSchedulers(person), context)
    }

    /**
     * The kept copy of the person (not its rows, which the cards' load has just written) is dropped
     * only when the exchange-dates request succeeds, so that the person is read again.
     */
    fun removePerson(personId: Long): io.reactivex.rxjava3.core.Observable<Unit> =
        apiProvider.get()
            .getContactExchangeDates(personId)
            .map { cardDatabase.updatePerson(PersonId(personId)) }
}
