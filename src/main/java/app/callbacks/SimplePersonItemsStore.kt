/*
 * Concatenates the items of a basic-info source and a profile-info source into one list, in that
 * order, and signals whenever either source changes.
 */
package app.callbacks

import app.colleague.ListItem
import app.colleague.PersonIdFlow
import app.colleague.ProfileCardSource
import app.colleague.ProfileInfoListener
import app.result.PersonStoreWrapper
import app.store.map
import io.reactivex.Observable

class SimplePersonItemsStore(
        basicInfoStore: PersonIdFlow,
        profileInfoStore: ProfileInfoListener) : ProfileCardSource {

    private val items = listOf(
            basicInfoStore,
            PersonStoreWrapper(profileInfoStore).map { listOf(it) })
    /**
     * One slot per source, each starting empty. With two sources, the first merged emission is
     * skipped, so observers hear nothing until a second emission arrives from either source.
     */
    private var latestValues = ArrayList<List<ListItem>>(items.size).apply { repeat(items.size) { add(emptyList()) } }

    // Each source replaces its own slot; the first emissions are skipped until every source has reported once.
    private val combined = Observable.merge(
                items.mapIndexed { index, listItems -> listItems.observeChanges().map { ArrayList(latestValues).apply { set(index, it) } } })
                .doOnNext { latestValues = it }
                .skip(items.size - 1L)
                .share()


    /**
     * The slots fill only while combined is observed, so before any subscription this returns an
     * empty list.
     */
    override fun getValue(): Any = latestValues.flatten()

    override fun observeChanges(): Observable<List<ListItem>> = combined.map { latestValues.flatten() }.hide()
}
