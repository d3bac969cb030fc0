/*
 * Loads a room's older messages by delegating to MessageHistoryLoader with the BACKWARD option,
 * adding no logic beyond that choice.
 */
package app.chat2

import app.chat3.MessageHistoryLoader
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import net.dorviria.domain.chat.RoomId

/**
 * 過去のメッセージを読み込む。
 */
class LoadPreviousMessages(
    override val scope: UseCaseDispatcher,
    val messageStore: MessageHistoryLoader
) : OneArgUseCase<RoomId, Unit> {

    override fun getSingle(roomId: RoomId): io.reactivex.rxjava3.core.Single<Unit> =
        messageStore.getSingle(roomId, MessageHistoryLoader.LoadOption.BACKWARD)
}
