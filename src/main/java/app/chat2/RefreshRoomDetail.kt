package app.chat2

import app.chat3.MessageHistoryLoader
import app.chat3.RoomRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import net.dorviria.domain.chat.RoomId

/**
 * メッセージをリロードする。
 */
class RefreshRoomDetail(
    override val scope: UseCaseDispatcher,
    val roomStore: RoomRepository,
    val messageStore: MessageHistoryLoader,
) : OneArgUseCase<RoomId, Unit> {

    /**
     * Messages are reloaded with REFRESH, and the room itself is fetched again after that
     * load.
     */
    override fun getSingle(roomId: RoomId): io.reactivex.rxjava3.core.Single<Unit> =
        messageStore.getSingle(roomId, MessageHistoryLoader.LoadOption.REFRESH)
            .flatMap { roomStore.getSingle(roomId) }
}
