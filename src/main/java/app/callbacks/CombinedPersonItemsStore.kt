package app.callbacks

import app.colleague.ItemSource
import app.colleague.ListItem
import app.colleague.PersonFlow
import app.colleague.PersonIdFlow
import app.colleague.ProfileCardSource
import app.person.tags.PersonTagsStore
import app.result.PersonStoreWrapper
import app.store.map
import io.reactivex.Observable

class CombinedPersonItemsStore(
        basicInfoStore: PersonIdFlow,
        detailStore: PersonFlow,
        timelineStore: ItemSource,
        tagsStore: PersonTagsStore) : ProfileCardSource {

    /**
     * Single-item sources are wrapped to emit one-element lists, so every slot holds a
     * List<ListItem>.
     */
    private val items = listOf(
            basicInfoStore,
            PersonStoreWrapper(detailStore).map { listOf(it) },
            PersonStoreWrapper(timelineStore).map { listOf(it) },
            PersonStoreWrapper(tagsStore).map { listOf(it) })
    /**
     * One slot per source, each starting empty, so flatten() yields an empty list before any
     * emission.
     */
    private var latestValues = ArrayList<List<ListItem>>(items.size).apply { repeat(items.size) { add(emptyList()) } }

    // Each source replaces its own slot; the first emissions are skipped until every source has reported once.
    private val combined = Observable.merge(
                items.mapIndexed { index, listItems -> listItems.observeChanges().map { ArrayList(latestValues).apply { set(index, it) } } })
                .doOnNext { latestValues = it }
                .skip(items.size - 1L)
                .share()


    /**
     * Returns the last merged snapshot; slots whose source has not yet emitted stay empty.
     */
    override fun getValue(): Any = latestValues.flatten()

    /**
     * Re-reads latestValues rather than the emitted copy, so subscribers see the slot state set by
     * doOnNext.
     */
    override fun observeChanges(): Observable<List<ListItem>> = combined.map { latestValues.flatten() }.hide()
}
