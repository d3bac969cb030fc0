package app.chat.usecase

import app.chat.room2.RoomStatusStore
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

/**
 * Forgets the scout reply template picked in a chat room (when the room screen closes).
 */
class DeleteTemplateKindUseCase(
    override val scope: ScreenStateDispatcher,
    private val usedTemplateKindRepository: RoomStatusStore
) : OneArgUseCase<RoomId, Unit> {

    override fun getSingle(roomId: RoomId): Single<Unit> =
        Single.fromCallable { usedTemplateKindRepository.removeStatus(roomId) }
}
