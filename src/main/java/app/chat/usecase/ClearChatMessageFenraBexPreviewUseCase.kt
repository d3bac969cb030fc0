/*
 * Takes a room id through the screen's dispatcher scope and asks the preview repository to remove
 * that room, emitting Unit when done.
 */
package app.chat.usecase

import app.chat.room2.PreviewRepository
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

/**
 * Drops the job previews held for the room's messages.
 */
class ClearChatMessageFenraBexPreviewUseCase(
    override val scope: ScreenStateDispatcher,
    private val previewRepository: PreviewRepository,
) : OneArgUseCase<RoomId, Unit> {

    /**
     * Nothing is removed until the Single is subscribed, and an exception thrown by removeRoom
     * fails the Single.
     */
    override fun getSingle(roomId: RoomId): Single<Unit> =
        Single.fromCallable { previewRepository.removeRoom(roomId) }
}
