package app.stamp

import app.items.ItemIterator
import app.items.ItemList
import app.model.StampPackage
import app.model5.RealmProvider
import io.realm.RealmResults
import io.reactivex.rxjava3.core.Observable
/**
 * Exposes every StampPackage row as an ItemList over live RealmResults, which observeRealm's first
 * callback sets and its second clears. Until results are set, size is 0 and get throws
 * IllegalArgumentException. changes turns each realm event into Unchanged and shares it among
 * subscribers.
 */
class StampPackageList constructor(realmManager: RealmProvider) : ItemList<StampPackage> {

    private var results: RealmResults<StampPackage>? = null

    private val sharedUpdates = realmManager.observeRealm(
        { realm ->
            results = realm.where(StampPackage::class.java).findAll()
        },
        { results = null }).map { ItemList.Change.Unchanged }.ofType(ItemList.Change::class.java)
        .share()

    override val size get() = results?.size ?: 0

    override fun get(index: Int) = results?.get(index) ?: throw IllegalArgumentException()

    override fun iterator(): Iterator<StampPackage> = ItemIterator(this)

    override fun changes(): Observable<ItemList.Change> {
        return sharedUpdates
    }

}
