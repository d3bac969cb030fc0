package app.chat.usecase

import app.chat.room2.RoomNameStore
import app.dispatch5.TwoArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

/**
 * Keeps the text being typed in a room's input box, which ChatRoomStateSource watches to tell
 * whether the room has a draft.
 */
class SaveChatRoomInputEditingUseCase(
    override val scope: ScreenStateDispatcher,
    private val chatRoomInputRepository: RoomNameStore,
) : TwoArgUseCase<RoomId, String, Unit> {

    override fun getSingle(roomId: RoomId, text: String): Single<Unit> =
        Single.fromCallable { chatRoomInputRepository.setName(roomId, text) }
}
