/*
 * Three-argument variant that runs the Single built by getSingle(arg1, arg2, arg3) either
 * blocking, returning an outcome, or through scope.dispatch with optional progress settings.
 */
package app.dispatch5

import app.dispatch5.UseCase.UseCaseOutcome

interface ThreeArgUseCase<in T1, in T2, in T3, R : Any> : UseCase {
    fun getSingle(arg1: T1, arg2: T2, arg3: T3): io.reactivex.rxjava3.core.Single<R>

    fun execute(arg1: T1, arg2: T2, arg3: T3): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg1, arg2, arg3)
        )
    }

    fun executeBlocking(arg1: T1, arg2: T2, arg3: T3): UseCaseOutcome<R> {
        // Exceptions from getSingle itself and from blockingGet are both caught and returned as
        // Failure.
        return try {
            UseCaseOutcome.Value(getSingle(arg1, arg2, arg3).blockingGet())
        } catch (e: Throwable) {
            UseCaseOutcome.Failure(e)
        }
    }

    /**
     * Here progressType has no default, unlike the other arities, so callers must always pass it.
     */
    fun executeWithProgress(
        arg1: T1,
        arg2: T2,
        arg3: T3,
        progressType: ProgressType,
        progressEnabled: Boolean = true
    ): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg1, arg2, arg3),
            progressType = progressType,
            setProgressIndicator = progressEnabled
        )
    }
}
