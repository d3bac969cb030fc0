/*
 * Exposes the address-record attachments of one post, looked up by id, as an ItemList that reads
 * from Realm while it is observed.
 */
package app.realm.sharedlink

import app.datasource.query.findPostById
import app.items.ItemIterator
import app.items.ItemList
import app.model.AddressRecord
import app.model5.RealmProvider
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmList
import app.model3.Post as RealmSharedLinkDetail

internal class RealmSharedLinkList(realmManager: RealmProvider, private val postId: String) : ItemList<AddressRecord> {

    /**
     * Zero until the first realm callback has run, and again after the second callback clears
     * results.
     */
    override val size: Int get() = results?.size ?: 0
    private val observable: Observable<ItemList.Change>

    private var results: RealmList<AddressRecord>? = null

    init {
        // The first callback looks up the post and keeps its attachments list; a missing post
        // throws. The second callback drops that reference. share() lets several subscribers use
        // one realm observation.
        observable = realmManager.observeRealm(
                { realm ->
                    val post = realm.findPostById(postId) ?: throw IllegalArgumentException()
                    results = (post.resolvePost() as RealmSharedLinkDetail).attachments
                },
                { results = null }
        ).map { ItemList.Change.Unchanged }.cast(ItemList.Change::class.java).share()
    }

    override fun changes(): Observable<ItemList.Change> = observable

    /**
     * Throws when no list is held; an out-of-range index is left to RealmList.get.
     */
    override fun get(i: Int): AddressRecord = results?.get(i) ?: throw IllegalStateException()
    override fun iterator(): Iterator<AddressRecord> = ItemIterator(this)

}
