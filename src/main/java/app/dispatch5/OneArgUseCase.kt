/*
 * Runs a use case that takes one argument. getSingle(arg) builds an RxJava Single. The execute
 * methods either pass that Single to the shared scope dispatcher or block on it and wrap the
 * result as a UseCaseOutcome.
 */
package app.dispatch5

import app.dispatch5.UseCase.UseCaseOutcome

/** １つの引数を取るユースケース */
interface OneArgUseCase<in T1, R : Any> : UseCase {
    /** ユースケースの本体 */
    fun getSingle(arg: T1): io.reactivex.rxjava3.core.Single<R>

    /**
     * ユースケースを非同期で実行する。
     */
    fun executeWithProgress(
        arg: T1,
        progressType: ProgressType = ProgressType.NONE,
        progressEnabled: Boolean = true
    ): io.reactivex.rxjava3.disposables.Disposable {
        // getSingle runs here, before dispatch, so an exception thrown while building the Single
        // reaches the caller directly.
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg),
            progressType = progressType,
            setProgressIndicator = progressEnabled
        )
    }

    /** ユースケースを同期で実行する */
    fun executeBlocking(arg: T1): UseCaseOutcome<R> {
        // Building and awaiting both sit inside the try, so a throwable from either becomes a
        // Failure.
        return try {
            UseCaseOutcome.Value(getSingle(arg).blockingGet())
        } catch (e: Throwable) {
            UseCaseOutcome.Failure(e)
        }
    }

    /** ユースケースを非同期で実行する。ユースケースの実行結果は受け取れない */
    fun execute(arg: T1): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg)
        )
    }
}
