package labeldata

import android.content.Context
import androidx.annotation.UiThread
import io.reactivex.rxjava3.functions.Function
import app.sqlite.PersonLabelStore
import com.jakewharton.rxrelay3.PublishRelay
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as k_2
import app.label.select.SelectPeopleListView
import app.label.select.SelectPeopleToLabelPersonListItem
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.label.LabelId
import rx.wrap
import util.checkUiThread
import io.reactivex.rxjava3.core.Observable

/**
 * The list is reloaded from personDao whenever labels or cards change; selection toggles are kept
 * in items and published as ItemChanged.
 */
class LabelSelectionList(
        val context: Context,
        val personDao: PersonDao,
        val cardDao: CardSqliteDataSource,
        val labellingDao: PersonLabelStore,
        val labelId: LabelId
) : SelectPeopleListView {
    var items = mutableListOf<SelectPeopleToLabelPersonListItem>()
    val changes = PublishRelay<ItemList.Change.ItemChanged>()

    override val size get() = items.size
    override fun get(position: Int) = items[position]

    /**
     * Both entry points require the UI thread because items and changes are touched without
     * locking.
     */
    @UiThread
    override fun updateSelectedCount(index: Int) {
        checkUiThread()
        // This update marks the row selected; updateTotalCount below marks it unselected.
        setItemSelected(index, true)
    }

    @UiThread
    override fun updateTotalCount(index: Int) {
        checkUiThread()
        setItemSelected(index, false)
    }

    /**
     * Card changes are merged in as well, since a card edit alters row content. Cleared forces the
     * first load.
     */
    override fun changes(): Observable<ItemList.Change> {
        // 初回も読み込むよう、最初に Cleared を流す
        val events = Observable.merge<Any>(labellingDao.observe(), cardDao.getChanges())
                .startWithItem(PersonLabelStore.PersonLabelEvent.Cleared)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val loaded = f0_2(events, Function<Any, Any> { personDao.get(labelId) }).wrap()
        // A reload replaces items, dropping any selection made since the last load.
        val stored = k_2(loaded, { value: List<SelectPeopleToLabelPersonListItem> -> items = value.toMutableList() }, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // Reloads report Unchanged; per-row toggles come from changes, merged into the same
        // stream.
        return f0_2(stored, Function<Any?, ItemList.Change> { ItemList.Change.Unchanged }).A(changes) as Observable<ItemList.Change>
    }

    @UiThread
    fun setItemSelected(index: Int, isSelected: Boolean) {
        val item = items[index]
        // Returns without emitting when the state is already as requested, so no redundant redraw
        // is sent.
        if (item.isSelected == isSelected) {
            return
        }

        // Items are replaced rather than mutated, copying every field and changing only
        // isSelected.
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
        changes.accept(ItemList.Change.ItemChanged(index))
    }

    override fun iterator(): Iterator<SelectPeopleToLabelPersonListItem> = ItemIterator(this)
}
