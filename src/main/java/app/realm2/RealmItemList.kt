/*
 * Wraps a RealmList fetched from a realm as a read-only list of items. Each entity is converted
 * with transform when it is read. get and size read the items field that the shared stream sets,
 * so they reflect data only while that stream holds a list.
 */
package app.realm2

import app.items.ItemIterator
import app.items.ItemList
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
class RealmItemList<Item, Entity : RealmModel>(
        realmManager: RealmProvider,
        private val itemsAcquirer: (Realm) -> RealmList<Entity>,
        private val transform: (Entity) -> Item
) : ItemList<Item> {
    private var items: RealmList<Entity>? = null

    // Keeps the latest acquired list while subscribed and drops it when the stream ends.
    private val itemsObservable: Observable<ItemList.Change> = realmManager.asArrayStoreEventObservable(
            { realm -> itemsAcquirer(realm) },
            { rows -> items = rows },
            { items = null }
    ).subscribeOn(AndroidSchedulers.mainThread()).share()

    override fun changes(): Observable<ItemList.Change> = itemsObservable.hide()

    /**
     * Throws if no list is held or the entry is null. The entity is transformed anew on each call,
     * and the result is not cached.
     */
    override fun get(index: Int): Item = transform(items!![index]!!)

    /**
     * Returns 0 while no list is held, so an empty or unsubscribed list looks the same.
     */
    override val size: Int get() = items?.size ?: 0

    override fun iterator(): Iterator<Item> = ItemIterator(this)
}
