/*
 * Keeps a list of settings items that is rebuilt from each user status and exposes it as an
 * ItemList with a change stream. The items are recomputed only while the shared change stream has
 * a subscriber, so get and size read an empty list until the first status arrives.
 */
package ex

import android.content.Context
import connection.HasUnsentFriendPhotoData
import connection.SettingsItem
import app.view.ReleaseFeatureGate
import app.items.ItemIterator
import app.items.ItemList
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import app.userstatus.UserStatus
import app.userstatus.UserStatusRepository
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

/*
 * Settings items that are rebuilt whenever the user status changes.
 */
class ObservableItemList(
    userStatusRepository: UserStatusRepository,
    private val scope: ReleaseFeatureGate,
    private val context: Context,
    private val itemsSource: ValueSource<HasUnsentFriendPhotoData>
) : ItemList<SettingsItem> {

    private var items: List<SettingsItem> = listOf()
    private val observedItems: Observable<ItemList.Change>

    init {
        val userStatusChanges: Observable<UserStatus> = userStatusRepository.observeChanges()
        // Rebuilds items before the status passes downstream, so subscribers to changes already
        // see the new list; itemsSource is read afresh for each status.
        val itemUpdates = ObservableDoOnEach(
            userStatusChanges,
            { userStatus: UserStatus -> items = scope.createItems(context, userStatus, itemsSource.getValue()) },
            io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(),
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
        // Every status is reported as Unchanged. share lets all subscribers use one upstream
        // subscription, so createItems runs once per status.
        observedItems = ObservableMap(itemUpdates) { _: UserStatus -> ItemList.Change.Unchanged }
            .cast(ItemList.Change::class.java)
            .share()
    }

    override fun changes(): Observable<ItemList.Change> = observedItems

    override operator fun get(index: Int): SettingsItem {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<SettingsItem> {
        return ItemIterator(this)
    }
}
