/*
 * Exposes the bookings of the ItemGroup whose label equals the company id as an ItemList, fed by a
 * Realm query observed as changesets. Each changeset stores its first matching group in
 * realmResults before subscribers hear of it, and onClear drops it. get and size read that stored
 * group, so both report nothing until the shared stream has been subscribed and has emitted.
 */
package app.company6

import app.items.ItemIterator
import app.items.ItemList
import app.model.Booking
import app.model.ItemGroup
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import net.dorviria.domain.company.CompanyId
import io.reactivex.rxjava3.core.Observable

/**
 * Items backed by Realm.
 */
internal class CompanyRealmList(
        organization: CompanyId,
        realmManager: RealmProvider
) : ItemList<Booking> {

    private val sharedUpdates: Observable<ItemList.Change>

    override fun changes(): Observable<ItemList.Change> = sharedUpdates

    override fun iterator(): Iterator<Booking> = ItemIterator(this)

    private var realmResults: ItemGroup? = null

    init {
        val changesets = realmManager.asChangesetObservable(
                { realm -> realm.where(ItemGroup::class.java).equalTo("label", organization.value).findAll() },
                onClear = { realmResults = null }
        )
        // Keep the latest results before each change is passed on.
        val withResults = changesets.doOnNext { changeset -> realmResults = changeset.collection.firstOrNull() }
        // Every changeset becomes Unchanged, so listeners only learn that something happened and
        // reread through get and size; share lets all subscribers use one Realm subscription.
        sharedUpdates = withResults.map<ItemList.Change> { ItemList.Change.Unchanged }
                .share()
    }

    override operator fun get(position: Int): Booking {
        // With no group held, a fresh empty Booking is returned instead of failing.
        return realmResults?.items?.get(position) ?: Booking()
    }

    override val size: Int
        get() = realmResults?.items?.size ?: 0
}
