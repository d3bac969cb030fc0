/*
 * Follows the one ThreadRecord whose id matches the room and exposes its invites list as message
 * items. The record is stored by the changeset callbacks and again from the collection of each
 * emitted change. Every emission is turned into Unchanged, so subscribers only learn that they
 * should re-read size and get.
 */
package app.chat.room2

import androidx.annotation.MainThread
import app.items.ItemIterator
import app.items.ItemList
import app.model.MessageRecord
import app.model.ThreadRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import io.realm.RealmResults
import net.dorviria.domain.chat.RoomId
import io.reactivex.rxjava3.core.Observable

/**
 * 指定したルームのメッセージ一覧を提供する[ItemList]の実装。
 * ルームの変更を購読し、最新のルームを保持する。
 */
class RoomMessageList(
    private val roomId: RoomId,
    realmManager: RealmProvider,
) : ItemList<MessageRecord> {

    private var results: ThreadRecord? = null

    /**
     * Throws IllegalStateException while no record is held; an out-of-range position throws from
     * the list itself.
     */
    @MainThread
    override fun get(position: Int): MessageRecord = results?.let { it.invites[position] } ?: throw IllegalStateException()

    /**
     * Reports 0 while no record is held, so loops bounded by size never reach get.
     */
    override val size: Int
        get() = results?.invites?.size ?: 0

    override fun iterator(): Iterator<MessageRecord> = ItemIterator(this)

    private val updates: Observable<ItemList.Change> =
        realmManager.asChangesetObservable(
                    { it.where(ThreadRecord::class.java).equalTo("id", roomId.value).findAll() },
                    { results = it.firstOrNull() },
                    { results = null },
                )
            .doOnNext { change -> results = change.collection.firstOrNull() }
            .map<ItemList.Change> { ItemList.Change.Unchanged }.share()

    override fun changes(): Observable<ItemList.Change> = updates

    /**
     * [RoomMessageList]のインスタンスを生成するファクトリー。
     */
    interface RoomMessageListFactory {
        fun create(roomId: RoomId): RoomMessageList
    }
}
