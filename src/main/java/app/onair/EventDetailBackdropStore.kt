package app.onair

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.webview.ValueConsumer
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.detail.EventDetailBackdropState

/**
 * Saves the event detail's backdrop state (expanded, half expanded or collapsed) through the
 * dispatcher, so the screen's state holder sees the new state when the use case runs.
 */
class EventDetailBackdropStore(
    override val scope: ScreenStateDispatcher,
    @JvmField val repository: ValueConsumer<EventDetailBackdropState>,
) : OneArgUseCase<EventDetailBackdropState, Unit> {

    override fun getSingle(state: EventDetailBackdropState): Single<Unit> =
        Single.fromCallable { repository.accept(state) }
}
