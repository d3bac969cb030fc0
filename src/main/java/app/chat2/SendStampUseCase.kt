/*
 * Sends body through MessageSendRepository as a TEXT message, then flatMaps into
 * StampRequestFunction with the room id and stamp code; the stamp step runs only if that send
 * succeeds.
 */
package app.chat2

import app.chat3.MessageSendRepository
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ThreeArgUseCase
import app.model.MessageRecord
import net.dorviria.domain.chat.RoomId

class SendStampUseCase(val repo: ScreenStateDispatcher, val api: MessageSendRepository, val store: StampSendUseCase) : ThreeArgUseCase<RoomId, String, String, Any> {
    override val scope get() = repo
    override fun getSingle(roomId: RoomId, body: String, stampCode: String): io.reactivex.rxjava3.core.Single<Any> = api.getSingle(roomId, body, MessageRecord.ReactionKind.TEXT).flatMap(StampRequestFunction(this, roomId, stampCode))
}
