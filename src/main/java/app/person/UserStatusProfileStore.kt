/*
 * Exposes the user status store's list as a card source whose change events are driven by both
 * profile and status updates.
 */
package app.person

import app.colleague.ProfileCardItem
import app.items.ItemList
import app.person2.PersonProfileSource
import app.rx.mapIndexed
import app.userstatus.UserStatusStore
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

class UserStatusProfileStore(
    private val userStatusStore: UserStatusStore,
    personProfileStore: PersonProfileSource
) : StatusAwareStore {
    /**
     * Copied from userStatusStore.value on every combined emission, so the profile store only
     * decides when it refreshes.
     */
    override var value: List<ProfileCardItem> = emptyList()
        private set

    /**
     * publish with ObservableRefCount connects upstream on the first subscriber and shares it.
     * After both streams have fired once, combineLatest passes on the latest profile change
     * whenever either one fires.
     */
    private val combinedState: ObservableRefCount<ItemList.Change> = ObservableRefCount(
        (io.reactivex.rxjava3.core.Observable.combineLatest(
                    personProfileStore.observeChanges(),
                    (userStatusStore.observeChanges().map { }).map({ it })
                ) { profileChange, _ -> profileChange }).doOnNext({ value = userStatusStore.value }).map { it }.publish()
    )

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<ItemList.Change> =
        combinedState.mapIndexed(InitialEventSelector).hide()

    // Reports the first event as unchanged and passes later events through
    private object InitialEventSelector : (ItemList.Change, Int) -> ItemList.Change {
        // For example, index 0 gives Unchanged, while index 1 carrying a real change gives that
        // change.
        override operator fun invoke(event: ItemList.Change, sequenceNumber: Int): ItemList.Change =
            if (sequenceNumber == 0) ItemList.Change.Unchanged else event
    }

}
