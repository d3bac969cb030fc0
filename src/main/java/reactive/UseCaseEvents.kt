package reactive

import app.dispatch5.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The events its scope dispatches for this use case alone, from subscription on.
 */
fun UseCase.observeEvents(): Flowable<UseCase.UseCaseEvent> =
    scope.stateFlow().filter { it.useCase === this }

/** Only the success events. */
fun Flowable<UseCase.UseCaseEvent>.filterSuccess(): Flowable<UseCase.UseCaseEvent.Success<*>> =
    ofType(UseCase.UseCaseEvent.Success::class.java)

/** Only the error events. */
fun Flowable<UseCase.UseCaseEvent>.filterError(): Flowable<UseCase.UseCaseEvent.Error> =
    ofType(UseCase.UseCaseEvent.Error::class.java)

/** True once the run is over: it succeeded, failed or was canceled. */
fun UseCase.UseCaseEvent.isFinished(): Boolean = this !is UseCase.UseCaseEvent.Executed

/** The name some screens use for [observeEvents]. */
fun UseCase.asObservable(): Flowable<UseCase.UseCaseEvent> = observeEvents()

/** The name some screens use for [isFinished]: lets through only the end of a run. */
fun UseCase.UseCaseEvent.passesFilter(): Boolean = isFinished()

/** The name some screens use for [app.dispatch5.ScreenStateDispatcher.stateFlow]: every use case's events. */
fun app.dispatch5.ScreenStateDispatcher.events(): Flowable<UseCase.UseCaseEvent> = stateFlow()
