/*
 * Removes a person from an event's participants, clears the local reminder flag once the server
 * confirms, then reloads the event's details and reduces the result to Unit.
 */
package app.di.factory

import api.client.ApiProvider
import api.client.EventApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.person2.PersonIdRawValueRepository
import app.requirement.company.EventRepository
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.EventId
import io.reactivex.rxjava3.core.Single

class EventDetailWithPersonLoader(
    override val scope: ScreenStateDispatcher,
    private val apiProvider: ApiProvider<EventApi>,
    private val repository: EventRepository,
    private val myPersonIdRawValueRepository: PersonIdRawValueRepository,
    private val loadEventDetailUseCase: LoadEventDetailUseCase,
) : OneArgUseCase<EventId, Unit> {
    override fun getSingle(eventId: EventId): Single<Unit> {
        // The person id is read when getSingle builds the chain, not when it is subscribed, so
        // later changes to the repository do not affect an already built Single.
        return apiProvider.get().removeParticipant(
            eventId = eventId.value,
            personId = myPersonIdRawValueRepository.value,
        )
            .doOnComplete {
                repository.setWillRemind(eventId, false)
            }
            .andThen(loadEventDetailUseCase.getSingle(eventId).map { Unit })
    }
}
