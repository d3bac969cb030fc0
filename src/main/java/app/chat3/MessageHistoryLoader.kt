package app.chat3

import api.client.ApiProvider
import api.client.ChatApi
import app.chat4.MessageId
import app.model.ContactRecord
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import app.model.MessageRecord
import app.model.ThreadRecord
import net.dorviria.domain.chat.RoomId
import app.model5.RealmProvider
import io.reactivex.rxjava3.core.Single
import hiring.HiringRequirementPreviewLoader as Scheduler

class MessageHistoryLoader(@JvmField val source: ScreenStateDispatcher,
                           @JvmField val store: RealmProvider,
                           @JvmField val loader: ApiProvider<ChatApi>,
                           @JvmField val scheduler: Scheduler)
    : TwoArgUseCase<RoomId, MessageHistoryLoader.LoadOption, Unit> {

    enum class LoadOption {
        REFRESH, // 初回更新
        FORWARD, // 新しい方にスクロールされた
        BACKWARD // 古い方にスクロールされた
    }

    override val scope: ScreenStateDispatcher get() = source

    /**
     * The pipeline fetches, decodes, saves to Realm, then dispatches; any error is dropped and the
     * load completes with Unit instead of propagating.
     */
    override fun getSingle(roomId: RoomId, loadOption: LoadOption): Single<Unit> =
        Single.fromCallable { store.readQuery { realm -> ReadLastTimestampAction(roomId, loadOption).invoke(this, realm) } }
            .flatMap { postedAt -> loader.get().getMessages(roomId.value, postedAt, "backward", 50).firstOrError() }
            .map { json -> store.writeTransaction { realm -> SaveMessagesAction(json, roomId, loadOption, this@MessageHistoryLoader).invoke(this, realm) } }
            .flatMap {
                // Only the room's tagged messages reload their history; with none, Unit is emitted
                // straight away. All loads run together and fail if any one fails.
                val tagged = store.readQuery { realm -> ReadMessagesAction(roomId).invoke(this, realm) }.filter { it.tags.isNotEmpty() }
                if (tagged.isEmpty()) {
                    Single.just(Unit)
                } else {
                    Single.zip(tagged.map { message ->
                        // Only the first tag of each message is read.
                        val url = PublishedRequirementUrl((message.tags.first() as ContactRecord).name)
                        scheduler.loadHistory(roomId, MessageId(message.text), url)
                    }) { Unit }
                }
            }
            .onErrorReturnItem(Unit)

    /**
     * Records go at the front of the thread, so they must be older messages in ascending order. A
     * batch shorter than 50 means the server has nothing older left.
     */
    fun insertMessages(thread: ThreadRecord, records: List<MessageRecord>) {
        // 1回に取得する件数の上限
        val limit = 50
        thread.invites.addAll(0, records)
        if (records.size < limit) {
            thread.level = ThreadRecord.LoadState.ALL_LOADED.rawValue
        } else {
            thread.level = ThreadRecord.LoadState.HAS_NEXT.rawValue
        }
    }

    /**
     * Clearing first means the thread holds only this batch; the load state is then recalculated
     * from its size.
     */
    fun resetAndFill(
        thread: ThreadRecord,
        records: List<MessageRecord>
    ) {
        with(thread.invites) {
            clear()
        }
        insertMessages(thread, records)
    }
}
