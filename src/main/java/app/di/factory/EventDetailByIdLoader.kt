/*
 * Marks an event as liked on the server, stores the liked state in the local repository only after
 * that call succeeds, then reloads the event's details and turns their result into Unit.
 */
package app.di.factory

import api.client.ApiProvider
import api.client.EventApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.requirement.company.EventRepository
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.EventId
import io.reactivex.rxjava3.core.Single

class EventDetailByIdLoader(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<EventApi>,
    private val repository: EventRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : OneArgUseCase<EventId, Unit> {
    override fun getSingle(eventId: EventId): Single<Unit> {
        // If the like call fails, the error ends the chain, so the repository keeps its old value
        // and the detail reload is never subscribed.
        return apiProvider.get().likeEvent(eventId.value)
            .doOnComplete {
                repository.setLiked(eventId, true)
            }
            .andThen(loadEventDetailUseCase.getSingle(eventId).map { Unit })
    }
}
