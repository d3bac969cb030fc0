/*
 * Takes a room id and removes its entry from the store that SaveChatRoomInputEditingUseCase fills
 * with setName, emitting Unit when done.
 */
package app.chat.usecase

import app.chat.room2.RoomNameStore
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

/**
 * Drops the text kept from a room's input box.
 */
class DeleteChatRoomInputTextUseCase(
    override val scope: ScreenStateDispatcher,
    private val chatRoomInputRepository: RoomNameStore,
) : OneArgUseCase<RoomId, Unit> {

    /**
     * removeName runs only on subscription, and an exception it throws fails the Single.
     */
    override fun getSingle(roomId: RoomId): Single<Unit> =
        Single.fromCallable { chatRoomInputRepository.removeName(roomId) }
}
