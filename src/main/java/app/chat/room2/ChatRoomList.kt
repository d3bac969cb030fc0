package app.chat.room2

import app.items.ItemIterator
import app.items.ItemList
import app.model.ThreadRecord
import app.model5.RealmProvider
import app.model5.asArrayStoreEventObservable

/**
 * A list of chat rooms that notifies of its changes.
 */
class ChatRoomList(realmManager: RealmProvider) : ItemList<ThreadRecord> {

    /**
     * Null before the first update and after the stream ends; size then reports zero.
     */
    private var rooms: List<ThreadRecord>? = null

    // Caches the rooms of each update and shares the resulting changes.
    private val sharedUpdates = realmManager.asArrayStoreEventObservable({ realm -> realm.where(ThreadRecord::class.java).findAll() }, { rooms = it }) { rooms = null }
        .share()

    override fun changes(): io.reactivex.rxjava3.core.Observable<ItemList.Change> = sharedUpdates

    override fun iterator() = ItemIterator(this)
    override fun get(index: Int): ThreadRecord {
        // Throws IllegalStateException when no update has arrived yet, and the list's own index
        // error when out of range.
        return rooms?.get(index) ?: throw IllegalStateException()
    }
    override val size get() = rooms?.size ?: 0
}
