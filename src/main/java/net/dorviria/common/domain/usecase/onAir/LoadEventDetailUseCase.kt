/*
 * Fetches one event by the raw value of its id, caches the response in the event repository and
 * completes with Unit.
 */
package net.dorviria.common.domain.usecase.onAir

import api.client.ApiProvider
import api.client.EventApi
import app.requirement.company.EventRepository
import net.dorviria.domain.onAir.EventId
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class LoadEventDetailUseCase(
    dispatcher: UseCaseDispatcher,
    val apiProvider: ApiProvider<EventApi>,
    private val eventRepository: EventRepository
) : OneArgUseCase<EventId, Unit> {
    override val scope: UseCaseDispatcher = dispatcher

    override fun getSingle(eventId: EventId): Single<Unit> = apiProvider.get()
        .getEvent(eventId.value)
        .doOnSuccess {
            eventRepository.cacheSnapshot(it)
        }
        .map { Unit }
        .onErrorResumeNext {
            // Every error becomes the single EventNotFound object, whether it comes from the
            // request or from caching, so the original cause is dropped.
            Single.error<Unit>(EventNotFound)
        }

    object EventNotFound : Exception()
}
