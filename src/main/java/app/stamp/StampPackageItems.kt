/*
 * Exposes the stamp images of the StampPackage with the given id as an ItemList over a live
 * RealmList. realmResults is set in the realm callback given to observeRealm and cleared in the
 * other callback. While it is unset, size is 0 and get throws. changes emits Unchanged on each
 * realm event, and all subscribers share one observation.
 */
package app.stamp

import app.items.ItemIterator
import app.items.ItemList
import app.model.StampImage
import app.model.StampPackage
import app.model5.RealmProvider
import io.realm.RealmList
import io.reactivex.rxjava3.core.Observable
class StampPackageItems constructor(
    private val stampPackageId: String,
    realmManager: RealmProvider
) : ItemList<StampImage> {

    private var realmResults: RealmList<StampImage>? = null

    private val sharedUpdates = realmManager.observeRealm(
        { realm ->
            realmResults = realm.where(StampPackage::class.java)
                .equalTo("id", stampPackageId).findFirst()?.stamps
                ?: error("StampPackage is not found.")
        },
        { realmResults = null }).map { ItemList.Change.Unchanged }
        .ofType(ItemList.Change::class.java).share()

    override val size get() = realmResults?.size ?: 0

    override operator fun get(index: Int) = realmResults?.get(index) ?: throw IllegalArgumentException()

    override fun iterator(): Iterator<StampImage> = ItemIterator(this)

    override fun changes(): Observable<ItemList.Change> {
        return sharedUpdates
    }
}
