package app.person.tags

import android.content.Context
import app.colleague.PersonDetailObserver
import app.colleague.ProfileItem
import app.items.ItemList
import app.webview.map
import app.webview.ListValueSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observables.ConnectableObservable

/**
 * Combines the profile and tag sources and a fixed spacer source into one list. The change events of
 * all sources are merged, and the first `sources.size - 1` of them are skipped.
 */
class CombinedSource(context: Context, profileSource: PersonDetailObserver, tagsSource: PersonDetailObserver) : ListValueSource<ProfileItem> {
    /**
     * The order here is the order of value: profile items, then tag items, then the spacer last.
     */
    val sources: List<ListValueSource<ProfileItem>> = listOf(
        profileSource.map<ProfileItem.TagItem, ProfileItem> { it },
        tagsSource.map<ProfileItem.TagItem, ProfileItem> { it },
        PlaceholderSource()
    )

    /** The last known value of each source, in the order of [sources]. */
    var values: MutableList<List<ProfileItem>> = MutableList(sources.size) { emptyList() }

    /**
     * Each event records its source's new value first, so values stays current even for the events
     * that skip drops.
     */
    val merged: ConnectableObservable<ItemList.Change> = Observable.merge(
        sources.mapIndexed { index: Int, src: ListValueSource<ProfileItem> ->
            src.observeChanges().map { change ->
                values[index] = sources[index].getValue()
                // The event itself passes through unchanged; only values is updated here.
                change
            }
        })
        .skip(sources.size - 1L)
        .doOnNext { values = sources.map { it.getValue() }.toMutableList() }
        .publish()

    /**
     * Subscribers share one connection, which is dropped when the last one leaves; a new
     * connection skips its first sources.size - 1 events again.
     */
    override fun observeChanges(): Observable<ItemList.Change> = merged.refCount()

    /**
     * Before any event arrives, each slot is an empty list, so this is empty.
     */
    override fun getValue(): List<ProfileItem> =
        values.flatten()

    /** A source that always holds a single spacer item. */
    class PlaceholderSource : ListValueSource<ProfileItem> {
        override fun getValue(): List<ProfileItem> = listOf(ProfileItem.ContentSpaceItem(36))

        // Emits one Reset on every subscription and then completes.
        override fun observeChanges(): Observable<ItemList.Change> = Observable.just(ItemList.Change.Unchanged)
    }
}
