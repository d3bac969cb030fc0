package app.chat.usecase

import app.chat.room2.RoomStatusStore
import app.chat4.InterestResponse
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId

/**
 * Saves which scout reply template (interested / decline) the user picked in a chat room, so the
 * message sent next is marked with it (app.chat3.MessageSendRepository reads it back).
 */
class TemplateUseCase(
    override val scope: ScreenStateDispatcher,
    private val usedTemplateKindRepository: RoomStatusStore
) : TwoArgUseCase<RoomId, InterestResponse, Unit> {

    override fun getSingle(roomId: RoomId, response: InterestResponse): Single<Unit> =
        Single.fromCallable { usedTemplateKindRepository.setStatus(roomId, response) }
}
