/*
 * Works like RoomListManaged but uses the visibility list queried with isOpen = false, through its
 * own private query object. get and size read the item snapshot that the observable's callbacks
 * replace or clear, so the list reports size 0 until something subscribes.
 */
package app.chat.room2

import app.items.ItemIterator
import app.items.ItemList
import app.model.ThreadRecord
import app.model5.RealmProvider
import app.model5.RealmQueries
import app.model5.asArrayStoreEventObservable
import io.realm.Realm
import io.realm.RealmList
import io.reactivex.rxjava3.core.Observable

/**
 * Realmの検索結果からルーム一覧を保持する[ItemList]の実装。
 */
internal class RoomListUnmanaged(
    realmManager: RealmProvider,
) : ItemList<RoomResult> {

    private var results: RealmList<ThreadRecord>? = null

    private var items = emptyList<RoomResult>()
    override fun get(position: Int): RoomResult = items[position]
    override val size: Int get() = items.size
    override fun iterator(): Iterator<RoomResult> = ItemIterator(this)

    // 購読者間で共有する一覧の変更通知
    private val sharedUpdates = realmManager.asArrayStoreEventObservable(ArrayStoreObservable, { results = it; items = it.map(RoomResult::Found) }, {
                    results = null
                    items = emptyList()
                })
        .publish()
        .refCount()

    /**
     * Returns the same shared stream every time; publish().refCount() keeps one upstream
     * subscription for as long as any subscriber remains.
     */
    override fun changes(): Observable<ItemList.Change> = sharedUpdates

    /**
     * 一覧の取得に使うクエリ
     */
    private object ArrayStoreObservable : (RealmQueries, Realm) -> RealmList<ThreadRecord> {
        override fun invoke(queries: RealmQueries, realm: Realm): RealmList<ThreadRecord> =
            queries.findVisibilityList(realm, isOpen = false)!!.threadList
    }
}
