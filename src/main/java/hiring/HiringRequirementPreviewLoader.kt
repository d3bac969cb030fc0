package hiring

import app.chat.room2.PreviewRepository
import app.chat4.MessageId
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.news.dorbeFen.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

/**
 * Builds the hiring requirement preview of a chat message that links a published requirement
 * (MessageHistoryLoader runs it for every message with a URL preview after a history load).
 */
class HiringRequirementPreviewLoader(
    val scope: ScreenStateDispatcher,
    private val loadFenraBexWithUrlUseCase: LoadFenraBexWithUrlUseCase,
    private val previewRepository: PreviewRepository,
) {
    /**
     * Marks the message's preview as loading, loads and stores the requirement behind the URL,
     * then fills the preview from it. When the requirement cannot be loaded the preview is filled
     * from the message's own URL preview instead, so the load itself never fails.
     */
    fun loadHistory(roomId: RoomId, messageId: MessageId, url: PublishedRequirementUrl): Single<Unit> =
        Single.fromCallable { previewRepository.register(roomId, messageId) }
            .flatMap { loadFenraBexWithUrlUseCase.getSingle(url) }
            .map { result -> previewRepository.loadPreview(messageId, result.fenraBexId) }
            .onErrorReturn { previewRepository.loadPreview(messageId, null) }
}
