/*
 * Presents the people under one label as a list that reloads itself from the database. changes()
 * turns every labelling-store event, plus a leading Cleared, into a fresh query through the
 * private PersonDao.get. It saves that result into items and only then emits Unchanged, so a
 * subscriber that reads size and get after each signal sees the new rows. size and get read
 * nothing but items, which the stream replaces.
 */
package labeldata

import android.content.Context
import io.reactivex.rxjava3.functions.Function
import app.sqlite.PersonLabelStore
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import app.label.select.LabelledPersonListItem
import app.label.select.LabelledPersonListItemHolder
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId
import io.reactivex.rxjava3.core.Observable
import rx.wrap

class LabelListItems(
        val context: Context,
        val labellingDao: PersonLabelStore,
        val personDao: PersonDao,
        val labelId: LabelId
) : LabelledPersonListItemHolder {
    /**
     * The whole list is replaced on each load and stays empty until the first load arrives. get
     * throws IndexOutOfBoundsException for a position outside the current list.
     */
    var items: List<LabelledPersonListItem> = emptyList()

    override val size get() = items.size
    override fun get(position: Int) = items[position]

    override fun changes(): Observable<ItemList.Change> {
        // 初回も読み込むよう、最初に Cleared を流す
        val events = labellingDao.observe()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .startWithItem(PersonLabelStore.PersonLabelEvent.Cleared)
        // Every event, whatever its kind, leads to a full reload of the label's people rather than
        // an incremental change.
        val loaded = events.map { personDao.get(labelId) }.wrap()
        val stored = ObservableDoOnEach(loaded, { value: List<LabelledPersonListItem> -> items = value }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // This runs after the doOnEach above, so items already holds the new list when Unchanged
        // reaches the subscriber.
        return ObservableMap(stored, Function<List<LabelledPersonListItem>, ItemList.Change> { ItemList.Change.Unchanged })
    }

    override fun iterator(): Iterator<LabelledPersonListItem> = ItemIterator(this)

    /**
     * The people under the label, by name (PersonCardQuery's label rule), as rows of the label's
     * list (the texts that need the context from DomainObjectFactory).
     */
    private fun PersonDao.get(labelId: LabelId): List<LabelledPersonListItem> {
        // One factory is built per load and shared by every row of that load.
        val rows = person.store.DomainObjectFactory(context)
        return findPersonsByLabel(app.sqlite.SQLiteLabel(labelId, ""), PersonDao.OrderBy.NAME)
            .flatMap { it.persons }
            .map { person ->
                val row = rows.personListItem(net.dorviria.domain.person.PersonId(person.personId), person)
                LabelledPersonListItem(
                    row.personId, row.personKind, row.linkStatusIcon, row.cardImage, row.companyName, row.department,
                    row.title, row.nameOrUpdatingStatus, row.summarizedEntryStatus, row.userIcon, row.sticky, row.alert
                )
            }
    }
}
