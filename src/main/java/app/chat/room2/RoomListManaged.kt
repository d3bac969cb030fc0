/*
 * Presents the threads of the open visibility list as RoomResult.Found items through the ItemList
 * interface. The first callback stores the Realm list and rebuilds the items, and the second
 * clears both. get and size read only that snapshot, so they stay empty until changes() has a
 * subscriber.
 */
package app.chat.room2

import app.items.ItemIterator
import app.items.ItemList
import app.model.ThreadRecord
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import io.realm.RealmList
import io.reactivex.rxjava3.core.Observable

/**
 * Realmの検索結果からルーム一覧を保持する[ItemList]の実装。
 */
internal class RoomListManaged(
    private val realmManager: RealmProvider,
) : ItemList<RoomResult> {

    private var results: RealmList<ThreadRecord>? = null

    private var items = emptyList<RoomResult>()
    override fun get(position: Int): RoomResult = items[position]
    override val size: Int get() = items.size
    override fun iterator(): Iterator<RoomResult> = ItemIterator(this)

    // 購読者間で共有する一覧の変更通知
    private val sharedUpdates = realmManager.asArrayStoreEventObservable(ArrayStoreObservableCopy, { results = it; items = it.map(RoomResult::Found) }, {
                    results = null
                    items = emptyList()
                })
        .publish()
        .refCount()

    override fun changes(): Observable<ItemList.Change> = sharedUpdates
}
