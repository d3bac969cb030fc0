package app.chat.room2

import app.model.ThreadRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.webview.ValueSource
import app.rx.dispatch.mapNotNull
import io.realm.kotlin.where
import net.dorviria.domain.chat.RoomId

/**
 * Load a given room given an ID.
 * Can track changes to the local state of a certain chat room.
 * This does not trigger any data call or anything of that sort.
 */
class RoomSource(private val roomId: RoomId, private val realmManager: RealmProvider) : ValueSource<ThreadRecord> {

    /**
     * Last room seen by the changeset stream; null until one arrives or after the stream ends, so
     * findRoom then reads the database.
     */
    private var room: ThreadRecord? = null
    private val changes: io.reactivex.rxjava3.core.Observable<ThreadRecord> = realmManager.asChangesetObservable(
            { it.where<ThreadRecord>().equalTo("id", roomId.value).findAll() },
            { room = it.firstOrNull() },
            { room = null },
        )
        .doOnNext { changeset -> room = changeset.collection.firstOrNull() }
        .mapNotNull { room }
        .share()

    /**
     * Decided once, at construction, from the cached room or a database read; later appearance of
     * the room does not change it.
     */
    val roomExists: Boolean = findRoom() != null

    /**
     * Throws IllegalStateException when the room is neither cached nor stored locally.
     */
    override fun getValue(): ThreadRecord = findRoom() ?: throw IllegalStateException()

    override fun observeChanges(): io.reactivex.rxjava3.core.Observable<ThreadRecord> {
        return if (roomExists) {
            // Only when the room existed at construction does the stream begin with the current
            // value; otherwise it only emits changes.
            changes.startWithItem(getValue())
        } else {
            changes
        }
    }

    /**
     * Prefers the cached room and falls back to a detached copy read from the database.
     */
    fun findRoom(): ThreadRecord? = room ?: realmManager.readQuery {
        findRoom(it, roomId)?.let { found -> copyFromRealm(found, it) }
    }
}
