/*
 * Exposes the members of one Team, looked up by id, as an item list backed by an asynchronous
 * query. Subscribing to changes runs the query and stores the first matching team in results on
 * each changeset; the second callback sets results back to null. Each changeset is reported only
 * as Unchanged. Because get and size read results, they see members only after the stream has
 * delivered data.
 */
package app.persons

import app.items.ItemIterator
import app.items.ItemList
import app.model.PersonProfile
import app.model.Team
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import io.reactivex.rxjava3.core.Observable

/**
 * Single Team items with members.
 */
class PersonsList constructor(
    val personsHolderId: String,
    realmManager: RealmProvider
) : ItemList<PersonProfile> {

    /**
     * The shared stream is the only thing that writes results, so nothing is loaded until a
     * subscriber exists.
     */
    private val items: Observable<ItemList.Change> = realmManager
        .asChangesetObservable(
            { realm ->
                return@asChangesetObservable realm
                    .where(Team::class.java)
                    .equalTo("id", personsHolderId)
                    .findAllAsync()
            },
            { results = null }
        )
        .doOnNext { results = it.collection.firstOrNull() }
        .map<ItemList.Change> { ItemList.Change.Unchanged }
        .share()

    /**
     * Notifies data change.
     */
    override fun changes(): Observable<ItemList.Change> {
        return items
    }

    /**
     * Null before the first changeset and after the reset callback runs; get and size then fall
     * back to empty values.
     */
    private var results: Team? = null

    override fun get(index: Int): PersonProfile {
        // With no team loaded, any index returns a new blank PersonProfile; with a team loaded,
        // the index goes straight to the members list.
        return results?.members?.get(index) ?: PersonProfile()
    }

    override val size: Int get() {
        // Reports 0 while no team is loaded, so iteration yields nothing.
        return results?.members?.size ?: 0
    }

    override fun iterator(): Iterator<PersonProfile> {
        return ItemIterator(this)
    }
}
