/*
 * Two-argument variant that only offers asynchronous execution through scope.dispatch, with or
 * without progress settings.
 */
package app.dispatch5

interface TwoArgUseCase<in T1, in T2, R : Any> : UseCase {
    fun getSingle(arg1: T1, arg2: T2): io.reactivex.rxjava3.core.Single<R>

    fun execute(arg1: T1, arg2: T2): io.reactivex.rxjava3.disposables.Disposable {
        // The Single is created when execute is called, before dispatch receives it.
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg1, arg2)
        )
    }

    fun executeWithProgress(
        arg1: T1,
        arg2: T2,
        progressType: ProgressType = ProgressType.NONE,
        progressEnabled: Boolean = true
    ): io.reactivex.rxjava3.disposables.Disposable {
        // progressEnabled is forwarded under the name setProgressIndicator.
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg1, arg2),
            progressType = progressType,
            setProgressIndicator = progressEnabled
        )
    }
}
