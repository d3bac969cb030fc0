package app.ui.profile

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import eventpreview2.PreviewStatus
import eventpreview2.PreviewStatusStore
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.EventId

/**
 * Loads the event shown in an event post's content area and records the outcome in the preview
 * status store: the event once cached, Deleted when it is not found, NetworkError otherwise.
 */
class EventSharePostContentUseCase(
    dispatcher: UseCaseDispatcher,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
    val previewStatusStore: PreviewStatusStore
) : OneArgUseCase<EventId, Unit> {
    override val scope: UseCaseDispatcher = dispatcher

    override fun getSingle(eventId: EventId): Single<Unit> = loadEventDetailUseCase.getSingle(eventId)
        .doOnSuccess { previewStatusStore.setStatus(eventId, PreviewStatus.EventPreview) }
        .doOnError { throwable ->
            if (throwable == LoadEventDetailUseCase.EventNotFound) {
                previewStatusStore.setStatus(eventId, PreviewStatus.Deleted)
            } else {
                previewStatusStore.setStatus(eventId, PreviewStatus.NetworkError)
            }
        }
}
