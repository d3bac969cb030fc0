package app.dispatch5

import io.reactivex.rxjava3.core.Observable

/**
 * The results of this use case's successful runs, as its scope dispatches them; failures and
 * other use cases' events are left out.
 */
fun <R : Any> OneArgUseCase<*, R>.observeResults(): Observable<UseCase.UseCaseOutcome.Value<R>> =
    scope.screenStates
        .filter { it.useCase === this && it is UseCase.UseCaseEvent.Success<*> }
        .map {
            @Suppress("UNCHECKED_CAST")
            UseCase.UseCaseOutcome.Value((it as UseCase.UseCaseEvent.Success<*>).result as R)
        }
