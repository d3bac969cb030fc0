/*
 * No-argument variant of the same pattern. getSingle() builds the Single; executeBlocking waits on
 * it, and the other methods hand it to scope.dispatch.
 */
package app.dispatch5

import app.dispatch5.UseCase.UseCaseOutcome

interface SingleUseCase<R : Any> : UseCase {
    fun getSingle(): io.reactivex.rxjava3.core.Single<R>

    fun executeBlocking(): UseCaseOutcome<R> {
        // blockingGet holds the calling thread until the Single succeeds or fails; either result
        // is returned as an outcome, never thrown.
        return try {
            UseCaseOutcome.Value(getSingle().blockingGet())
        } catch (e: Throwable) {
            UseCaseOutcome.Failure(e)
        }
    }

    fun execute(): io.reactivex.rxjava3.disposables.Disposable {
        // getSingle() is evaluated before dispatch is called, so each call builds a new Single.
        return scope.dispatch(
            useCase = this,
            single = getSingle()
        )
    }

    /** Dispatches the use case, which takes no argument (the settings screen's name for [execute]). */
    fun executeWithoutParam(): io.reactivex.rxjava3.disposables.Disposable = execute()

    /**
     * By default no progress type is passed and setProgressIndicator is true.
     */
    fun executeWithProgress(
        progressType: ProgressType = ProgressType.NONE,
        progressEnabled: Boolean = true
    ): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = getSingle(),
            progressType = progressType,
            setProgressIndicator = progressEnabled
        )
    }
}
