package app.relatedperson

import android.content.Context
import app.items.ItemIterator
import app.items.ItemList
import app.person2.PersonIdentity
import app.rx.dispatch.observeOnMainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import person.store.DomainObjectFactory

/**
 * The persons of the local database with a card (current or past) at the company: one row each,
 * newest exchange first, drawn from the person's first card. Read off the main thread when the
 * list is first observed and again after each change of the cards; until then the list is empty.
 */
class RelatedPersonSource(
    private val companyId: CompanyId,
    private val context: Context,
    private val personDao: PersonDao,
    private val cardSqliteDataSource: CardSqliteDataSource,
) : ItemList<PersonIdentity.PersonListItem> {

    private var items: List<PersonIdentity.PersonListItem> = emptyList()

    private val changes: Observable<ItemList.Change> =
        Observable.merge(Observable.just(Unit), cardSqliteDataSource.changes.map { Unit })
            .observeOn(Schedulers.io())
            .map { load() }
            .observeOnMainThread()
            .map<ItemList.Change> {
                items = it
                ItemList.Change.Unchanged
            }
            .share()

    /** The distinct persons with a card whose company id is this company's, as list rows. */
    private fun load(): List<PersonIdentity.PersonListItem> {
        val personIds = ArrayList<Long>()
        cardSqliteDataSource.databaseHelper.database
            .rawQuery("select distinct PERSON_ID from CARDS where COMPANY_ID = ?", arrayOf(companyId.value))
            .use { cursor ->
                while (cursor.moveToNext()) personIds.add(cursor.getLong(0))
            }
        val factory = DomainObjectFactory(context)
        return personIds
            .mapNotNull { personDao.findPerson(it, false) }
            .sortedByDescending { runCatching { it.exchangeTimeMillis }.getOrDefault(0L) }
            .map { factory.personListItem(PersonId(it.personId), it) }
    }

    override fun changes(): Observable<ItemList.Change> = changes

    override fun get(index: Int): PersonIdentity.PersonListItem = items[index]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<PersonIdentity.PersonListItem> = ItemIterator(this)
}
