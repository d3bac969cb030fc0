/*
 * Backs a selectable list of the people who do not yet carry a given label. changes() reloads the
 * rows on each labelling or card change, and once at start. It stores them in items and emits
 * Unchanged. setItemSelected replaces one row in place and emits ItemChanged(index) through the
 * changes relay, which is merged into the same stream. Each reload builds every row unselected, so
 * any store or card change clears the current selection.
 */
package labeldata

import android.content.Context
import androidx.annotation.UiThread
import io.reactivex.rxjava3.functions.Function
import app.sqlite.PersonLabelStore
import com.jakewharton.rxrelay3.PublishRelay
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import app.label.select.SelectPeopleListView
import app.label.select.SelectPeopleToLabelPersonListItem
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId
import android.os.Looper
import app.contact.card.cardImageFor
import app.contact.card.fullNameOrStatus
import app.contact.card.postItError
import app.contact.card.postItMessageFor
import app.contact.card.summarizedStatusOf
import app.contact.card.userIconOf
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable
import rx.wrap

class LabelSelectionList(
        val context: Context,
        val personDao: PersonDao,
        val cardDao: CardSqliteDataSource,
        val labellingDao: PersonLabelStore,
        val labelId: LabelId
) : SelectPeopleListView {
    /**
     * The list is kept mutable so setItemSelected can swap a single row; each reload replaces the
     * whole list with a fresh copy.
     */
    var items = mutableListOf<SelectPeopleToLabelPersonListItem>()
    val changes = PublishRelay.create<ItemList.Change.ItemChanged>()

    override val size get() = items.size
    override fun get(position: Int) = items[position]

    @UiThread
    override fun updateSelectedCount(index: Int) {
        // Both update methods check the thread first, so a call from another thread throws
        // IllegalStateException before items is touched.
        checkUiThread()
        setItemSelected(index, true)
    }

    @UiThread
    override fun updateTotalCount(index: Int) {
        checkUiThread()
        // This takes the same path as updateSelectedCount but clears the row's selection instead
        // of setting it.
        setItemSelected(index, false)
    }

    override fun changes(): Observable<ItemList.Change> {
        // 初回も読み込むよう、最初に Cleared を流す
        val events = Observable.merge<Any>(labellingDao.observe(), cardDao.changes)
                .startWithItem(PersonLabelStore.PersonLabelEvent.Cleared)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // Any value from either source, card changes included, leads to the same full reload; the
        // values themselves are ignored.
        val loaded = events.map { personDao.get(labelId) }.wrap()
        // The result is copied into a mutable list so that later in-place selection updates do not
        // write into the list the query returned.
        val stored = ObservableDoOnEach(loaded, { value: List<SelectPeopleToLabelPersonListItem> -> items = value.toMutableList() }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // Unchanged follows each stored reload, while ItemChanged events from the relay are
        // interleaved whenever a row is toggled on the main thread.
        return ObservableMap(stored, Function<Any?, ItemList.Change> { ItemList.Change.Unchanged }).mergeWith(changes) as Observable<ItemList.Change>
    }

    @UiThread
    fun setItemSelected(index: Int, isSelected: Boolean) {
        // index must lie within the current items; otherwise the list throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // Setting a row to the state it already has emits nothing, so two calls with the same
        // value produce only one change.
        if (item.isSelected == isSelected) {
            return
        }

        items[index] = SelectPeopleToLabelPersonListItem(
                isSelected,
                item.personId,
                item.personKind,
                item.linkStatusIcon,
                item.cardImage,
                item.companyName,
                item.department,
                item.title,
                item.nameOrUpdatingStatus,
                item.summarizedEntryStatus,
                item.userIcon,
                item.sticky,
                item.alert
        )
        // This is emitted after the row is replaced, so an observer that reads get(index) sees the
        // new state.
        changes.accept(ItemList.Change.ItemChanged(index))
    }

    override fun iterator(): Iterator<SelectPeopleToLabelPersonListItem> = ItemIterator(this)

    /**
     * The people who can still be given the label: every person with a card who does not have it
     * yet, in name reading order, none selected. The row texts are those of the contact list.
     */
    private fun PersonDao.get(labelId: LabelId): List<SelectPeopleToLabelPersonListItem> {
        // The ids of people already under the label are read first so the person list can be
        // filtered in memory.
        val labelled = HashSet<Long>()
        cardDao.databaseHelper.database
            .rawQuery("SELECT PERSON_ID FROM LABELLING WHERE LABEL_ID = ?", arrayOf(labelId.value.toString()))
            .use { c -> while (c.moveToNext()) labelled.add(c.getLong(0)) }
        // Example: if LABELLING holds persons 3 and 5 for this label and getPersons returns 3, 4,
        // 5 and 6, only 4 and 6 remain, ordered by the full-name reading of their first card.
        return getPersons(null)
            .filter { it.personId !in labelled }
            .sortedBy { it.firstCard.fullNameReading }
            .map { person ->
                val kind = ShareScope.fromValue(person.personKind.value)
                SelectPeopleToLabelPersonListItem(
                    false,
                    PersonId(person.personId),
                    kind,
                    LinkStatusIcon.fromKind(kind, true),
                    cardImageFor(person),
                    person.firstCard.companyName,
                    person.firstCard.department,
                    person.firstCard.title,
                    fullNameOrStatus(person, context),
                    summarizedStatusOf(person),
                    userIconOf(person),
                    postItMessageFor(person),
                    postItError(person, context)
                )
            }
    }
}

/** Selection changes touch the list without locks, so they must come from the main thread. */
private fun checkUiThread() =
    check(Looper.myLooper() == Looper.getMainLooper()) { "must be called on the main thread" }
