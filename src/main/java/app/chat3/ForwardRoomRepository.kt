/*
 * Chains two loads for one room. Forward message history comes first through MessageHistoryLoader,
 * then the room is refreshed through RoomRepository. The refresh starts only after the forward
 * load succeeds, and an error in either ends the chain.
 */
package app.chat3

import io.reactivex.rxjava3.functions.Function
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

class ForwardRoomRepository(override val scope: ScreenStateDispatcher, val roomRepository: RoomRepository,
                            val forwardSource: MessageHistoryLoader) : OneArgUseCase<RoomId, Unit> {

    /**
     * Loads forward messages for the room, then reloads the room itself.
     */
    override fun getSingle(roomId: RoomId): Single<Unit> =
            forwardSource.getSingle(roomId, MessageHistoryLoader.LoadOption.FORWARD)
                    .flatMap { roomRepository.getSingle(roomId) }

}
