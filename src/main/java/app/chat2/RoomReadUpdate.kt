/*
 * Marks a room read on the server, then reloads the room and a page of the room list side by side,
 * completing only when both reloads succeed.
 */
package app.chat2

import api.client.ApiProvider
import api.client.ChatApi
import app.chat3.PagedRoomRepository
import app.chat3.RoomRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.model5.RealmProvider
import net.dorviria.domain.chat.RoomId

/**
 * ルームを既読にする。
 */
class RoomReadUpdate(
    override val scope: UseCaseDispatcher,
    val clientProvider: ApiProvider<ChatApi>,
    val roomStore: RealmProvider,
    val unreadStore: RoomRepository,
    val messageStore: PagedRoomRepository,
) : OneArgUseCase<RoomId, Unit> {

    /**
     * deleteVisitor completes without a value, so toSingleDefault turns its success into Unit; the
     * local reads start only after the server accepts, and a server error skips them.
     */
    override fun getSingle(roomId: RoomId): io.reactivex.rxjava3.core.Single<Unit> =
        clientProvider.get()
            .deleteVisitor(roomId.value)
            .toSingleDefault(Unit)
            .flatMap {
                // The room snapshot result decides which message page the store loads, and it is
                // zipped with the room reload.
                val moveTo = roomStore.readQuery(ReadRoomSnapshot(roomId))
                // zip fails as soon as either reload fails.
                io.reactivex.rxjava3.core.Single.zip(unreadStore.getSingle(roomId), messageStore.getSingle(moveTo)) { _, _ -> Unit }
            }
}
