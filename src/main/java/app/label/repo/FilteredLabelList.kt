package app.label.repo

import app.items.ItemList
import app.label.select.CountedHolder
import app.label.select.CountedLabel
import app.label.select.LabelSelectionState
import app.label.select.TextState
import app.sqlite.LabelDao

class FilteredLabelList(
    private val labelDao: LabelDao,
    private val selectedIds: LabelSelectionState,
    private val query: TextState,
) : CountedHolder {

    private var items: List<CountedLabel> = buildFilteredItems()

    override operator fun get(index: Int) = items[index]
    override val size: Int get() = items.size

    /**
     * Index zero is always Absent; the rest are unselected labels whose names contain the query,
     * case-sensitive.
     */
    private fun buildFilteredItems() =
        listOf(CountedLabel.Absent) + labelDao.getAllLabels()
            .map { CountedLabel.Counted(it.label.labelId, it.label.labelName, it.numberOfLabelledPeople) }
            .filter { it.labelId !in selectedIds.value }
            .filter { it.labelName.contains(query.value) }

    /**
     * Any of the label, selection or query changes triggers a full rebuild and one whole-list
     * swap.
     */
    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> {
        val allChanges = io.reactivex.rxjava3.core.Observable.z(
            labelDao.observeChanges(),
            selectedIds.observeChanges(),
            query.observeChanges()
        ).B(vc.a_2.c)
        // Rebuild the list on every change, store it, then report the size change
        val rebuilt = we.o_2.g(kc.f0_2(allChanges) { items.size to buildFilteredItems() })
        // Storing before mapping keeps get and size consistent with the emitted swap.
        val stored = kc.k_2(rebuilt, { items = it.second }, io.reactivex.rxjava3.internal.functions.Functions.d, io.reactivex.rxjava3.internal.functions.Functions.c)
        return kc.f0_2(stored) { event ->
            ItemList.Change.Swap(0, event.first, event.second.size)
        }
    }
}
