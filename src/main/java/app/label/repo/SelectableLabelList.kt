/*
 * Lists the selected labels in selection order, followed by a trailing Empty entry. The list is
 * rebuilt whenever the DAO or the selection changes.
 */
package app.label.repo

import app.items.ItemIterator
import app.items.ItemList
import app.label.select.LabelContent
import app.label.select.LabelContentHolder
import app.label.select.LabelSelectionState
import app.sqlite.LabelDao

class SelectableLabelList(
    private val labelDao: LabelDao,
    private val selectedIds: LabelSelectionState,
) : LabelContentHolder {

    override operator fun get(index: Int) = items[index]
    override val size: Int get() = items.size
    override fun iterator() = ItemIterator(this)

    /**
     * Built eagerly in the constructor, so the DAO is read on the constructing thread.
     */
    private var items: List<LabelContent> = buildItems()
        private set

    private fun buildItems(): List<LabelContent> {
        val labels = labelDao.getAllLabels()
        // Ids with no matching label are dropped, e.g. selection [3, 1, 9] with labels 1 and 3
        // gives Content(3), Content(1), Empty. Each id scans the whole label list.
        return selectedIds.getValue()
            .mapNotNull { selectedId -> labels.firstOrNull { it.label.labelId == selectedId } }
            .map { LabelContent.Content(it.label.labelId, it.label.labelName) }
            .let { it + LabelContent.Empty }
    }

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        val allChanges = io.reactivex.rxjava3.core.Observable.merge(
            labelDao.observeChanges(),
            selectedIds.observeChanges()
        )
        // Rebuild the list on every change, store it, then report the size change
        val rebuilt = allChanges.map { items.size to buildItems() }
        // The rebuild runs on the emitting thread, but items is assigned on the main thread.
        val stored = rebuilt.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({ items = it.second })
        // Each stored rebuild reaches subscribers as Unchanged.
        return stored.map<ItemList.Change> { change ->
            ItemList.Change.Unchanged
        }
    }
}
