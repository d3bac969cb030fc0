package app.actions

import app.chat2.SendTextMessageUseCase
import app.chat2.SetRoomText
import java.util.concurrent.Callable
import net.dorviria.domain.chat.RoomId

/**
 * Stores the input text on the room in one write transaction, then completes with Unit; the room
 * must already exist (SetRoomText throws otherwise).
 */
class SetRoomTextAction(
    private val useCase: SendTextMessageUseCase,
    private val roomId: RoomId,
    private val inputText: String,
) : Callable<Any> {
    override fun call(): Any {
        useCase.transactor.writeTransaction(SetRoomText(roomId, inputText))
        return Unit
    }
}
