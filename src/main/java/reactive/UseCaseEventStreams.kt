package reactive

import app.dispatch5.UseCase
import io.reactivex.rxjava3.core.Flowable

/** The use case event helpers of UseCaseEvents.kt as calls on one object (some screens use these). */
object UseCaseEventStreams {
    /** The events of [useCase] alone ([observeEvents]). */
    @JvmStatic
    fun events(useCase: UseCase): Flowable<UseCase.UseCaseEvent> = useCase.observeEvents()

    /** Only the success events ([filterSuccess]). */
    @JvmStatic
    fun successes(events: Flowable<UseCase.UseCaseEvent>): Flowable<UseCase.UseCaseEvent.Success<*>> =
        events.filterSuccess()
}
