package app.dispatch5

import app.dispatch5.UseCase.UseCaseOutcome

interface SingleUseCase<R : Any> : UseCase {
    val single: io.reactivex.rxjava3.core.Single<R>

    fun executeBlocking(): UseCaseOutcome<R> {
        return try {
            // Blocks the calling thread until d() returns; any throwable, including errors,
            // becomes a Failure rather than propagating.
            UseCaseOutcome.Value(single.blockingGet())
        } catch (e: Throwable) {
            UseCaseOutcome.Failure(e)
        }
    }

    /**
     * Dispatches without a progress type, leaving progress handling to the dispatcher's defaults.
     */
    fun execute(): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = single
        )
    }

    fun executeWithProgress(
        progressType: ProgressType = ProgressType.NONE,
        progressEnabled: Boolean = true
    ): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = single,
            progressType = progressType,
            setProgressIndicator = progressEnabled
        )
    }
}
