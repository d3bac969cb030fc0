/*
 * Removes an event's like on the server, stores the unliked state locally after success, then
 * reloads the event's details, matching EventDetailByIdLoader but with the opposite flag and call.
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

class EventDetailLoader(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<EventApi>,
    val repository: EventRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : OneArgUseCase<EventId, Unit> {
    override fun getSingle(eventId: EventId): Single<Unit> {
        // A failed unlike call leaves both the local flag and the details untouched.
        return apiProvider.get().unlikeEvent(eventId.value)
            .doOnComplete {
                repository.setLiked(eventId, false)
            }
            .andThen(loadEventDetailUseCase.getSingle(eventId).map { Unit })
    }
}
