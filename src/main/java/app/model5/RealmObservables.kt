package app.model5

import app.items.ItemList
import io.reactivex.rxjava3.core.Observable
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import realm.CollectionChange

/**
 * Runs the query on a realm of its own when subscribed and emits the collection with every change
 * to it, the first time with a null changeset. onSubscribe sees the collection once, before the
 * first emission; onClear runs and the realm closes when the stream ends or is disposed.
 */
fun <C : OrderedRealmCollection<*>> RealmProvider.asChangesetObservable(
    query: RealmQueries.(Realm) -> C,
    onSubscribe: (C) -> Unit = {},
    onClear: () -> Unit = {},
): Observable<CollectionChange<C>> = Observable.using(
    { openQuery(query).also { onSubscribe(it.second) } },
    { (_, collection) -> collection.changesets() },
    { (realm, _) ->
        onClear()
        realm.close()
    },
)

/**
 * Like [asChangesetObservable], but hands the collection to onUpdate before each event and emits
 * the event as list changes: Unchanged for the first load, then the removed ranges from the last
 * one back, the inserted ranges and the changed ranges of each changeset.
 */
fun <C : OrderedRealmCollection<*>> RealmProvider.asArrayStoreEventObservable(
    query: RealmQueries.(Realm) -> C,
    onUpdate: (C) -> Unit = {},
    onClear: () -> Unit = {},
): Observable<ItemList.Change> = Observable.using(
    { openQuery(query) },
    { (_, collection) ->
        collection.changesets().concatMapIterable { change ->
            onUpdate(change.collection)
            change.changeset.toItemChanges()
        }
    },
    { (realm, _) ->
        onClear()
        realm.close()
    },
)

private fun <C : OrderedRealmCollection<*>> RealmProvider.openQuery(query: RealmQueries.(Realm) -> C): Pair<Realm, C> {
    val realm = getDefaultRealm()
    return try {
        realm to query(getQueries(), realm)
    } catch (e: Throwable) {
        realm.close()
        throw e
    }
}

/**
 * The listener is added before the current state is emitted and removed on disposal; an invalid
 * collection emits nothing.
 */
@Suppress("UNCHECKED_CAST")
private fun <C : OrderedRealmCollection<*>> C.changesets(): Observable<CollectionChange<C>> =
    Observable.create { emitter ->
        if (!isValid) return@create
        when (val collection: OrderedRealmCollection<*> = this) {
            is RealmResults<*> -> {
                val results = collection as RealmResults<Any>
                val listener = ResultsChangeListener(emitter) as OrderedRealmCollectionChangeListener<RealmResults<Any>>
                results.addChangeListener(listener)
                emitter.setCancellable { results.removeChangeListener(listener) }
            }
            is RealmList<*> -> {
                val list = collection as RealmList<Any>
                val listener = ListChangeListener(emitter) as OrderedRealmCollectionChangeListener<RealmList<Any>>
                list.addChangeListener(listener)
                emitter.setCancellable { list.removeChangeListener(listener) }
            }
        }
        emitter.onNext(CollectionChange(this, null))
    }

private fun OrderedCollectionChangeSet?.toItemChanges(): List<ItemList.Change> {
    if (this == null || state == OrderedCollectionChangeSet.State.INITIAL) {
        return listOf(ItemList.Change.Unchanged)
    }
    val changes = mutableListOf<ItemList.Change>()
    deletionRanges.reversed().mapTo(changes) { ItemList.Change.ItemRangeRemoved(it.startIndex until it.startIndex + it.length) }
    insertionRanges.mapTo(changes) { ItemList.Change.ItemRangeInserted(it.startIndex until it.startIndex + it.length) }
    changeRanges.mapTo(changes) { ItemList.Change.ItemRangeChanged(it.startIndex until it.startIndex + it.length) }
    return changes
}
