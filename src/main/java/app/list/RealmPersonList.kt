/*
 * Mirrors every LinkRecord in Realm, sorted by kind ascending, as an ItemList. The Realm
 * observable swaps the results field on update and nulls it on clear. One shared subscription
 * serves all observers, and each update is reported as Unchanged.
 */
package app.list

import app.items.ItemIterator
import app.items.ItemList
import app.model.LinkRecord
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable
import io.reactivex.rxjava3.core.Observable
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

/**
 * An [ItemList] for [LinkRecord]s.
 */
class RealmPersonList(
        realmManager: RealmProvider
) : ItemList<LinkRecord> {

    private var results: RealmResults<LinkRecord>? = null

    private val sharedUpdates: Observable<ItemList.Change> =
            realmManager.asArrayStoreEventObservable(
                    query = { realm ->
                        realm.where<LinkRecord>()
                                .sort("kind", Sort.ASCENDING)
                                .findAll()
                    },
                    onUpdate = { results = it },
                    onClear = { results = null }
            )
                    .share()
                    .map { ItemList.Change.Unchanged }

    override fun changes() = sharedUpdates

    /**
     * Throws while no results are loaded, which is also when size is 0.
     */
    override fun get(index: Int) = results?.get(index) ?: throw IllegalStateException("No result is found.")

    override val size
            get() = results?.size ?: 0

    override fun iterator() = ItemIterator(this)
}
