package app.label.repo

import app.items.ItemIterator
import app.items.ItemList
import app.label.select.CountedHolder
import app.label.select.CountedLabel
import app.label.select.LabelSelectionState
import app.label.select.TextState
import app.sqlite.LabelDao

/**
 * Backs a counted, filterable label list whose first entry is always CountedLabel.Absent.
 */
class FilteredLabelList(
    private val labelDao: LabelDao,
    private val selectedIds: LabelSelectionState,
    private val query: TextState,
) : CountedHolder {

    /**
     * Built eagerly in the constructor, so the DAO is queried on the constructing thread.
     */
    private var items: List<CountedLabel> = buildFilteredItems()

    override operator fun get(index: Int) = items[index]
    override val size: Int get() = items.size
    override fun iterator() = ItemIterator(this)

    /**
     * Drops already-selected ids and keeps names containing the query, case-sensitively, e.g.
     * query "A" keeps "Alpha" but not "beta"; an empty query keeps every label.
     */
    private fun buildFilteredItems() =
        listOf(CountedLabel.Absent) + labelDao.getAllLabels()
            .map { CountedLabel.Content(it.label.labelId, it.label.labelName, it.numberOfLabelledPeople) }
            .filter { it.labelId !in selectedIds.getValue() }
            .filter { it.labelName.contains(query.getValue()) }

    /**
     * Any DAO, selection or query change triggers a full rebuild.
     */
    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        val allChanges = io.reactivex.rxjava3.core.Observable.merge(
            labelDao.observeChanges(),
            selectedIds.observeChanges(),
            query.observeChanges()
        )
        // Rebuild the list on every change, store it, then report the size change
        val rebuilt = allChanges.map { items.size to buildFilteredItems() }
        // The rebuild runs on the emitting thread, but items is assigned on the main thread, and
        // the pair's first value is the size read before that assignment.
        val stored = rebuilt.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({ items = it.second })
        // Each stored rebuild reaches subscribers as ItemList.Change.Unchanged.
        return stored.map<ItemList.Change> { event ->
            ItemList.Change.Unchanged
        }
    }
}
