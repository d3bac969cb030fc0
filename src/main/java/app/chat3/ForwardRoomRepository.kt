package app.chat3

import app.chat3.SendMessageAction
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

class ForwardRoomRepository(override val scope: ScreenStateDispatcher, val roomRepository: RoomRepository,
                            val forwardSource: RoomMessagesRepository) : OneArgUseCase<RoomId, Unit> {

    /**
     * Loads forward messages for the room, then continues through SendMessageAction case 1.
     */
    override fun getSingle(roomId: RoomId): Single<Unit> =
            forwardSource.load(roomId, RoomMessagesRepository.Direction.FORWARD)
                    .flatMap(SendMessageAction(this, roomId, 1))

}
