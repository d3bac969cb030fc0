package usecasecore

import app.dispatch5.ProgressType
import app.dispatch5.UseCase

/**
 * A use case of four arguments, run on its scope as the other arities (app.dispatch5.ThreeArgUseCase).
 */
interface FourArgUseCase<in T1, in T2, in T3, in T4, R : Any> : UseCase {
    fun getSingle(arg1: T1, arg2: T2, arg3: T3, arg4: T4): io.reactivex.rxjava3.core.Single<R>

    fun execute(arg1: T1, arg2: T2, arg3: T3, arg4: T4): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg1, arg2, arg3, arg4)
        )
    }

    fun executeWithProgress(
        arg1: T1,
        arg2: T2,
        arg3: T3,
        arg4: T4,
        progressType: ProgressType = ProgressType.NONE,
        progressEnabled: Boolean = true
    ): io.reactivex.rxjava3.disposables.Disposable {
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg1, arg2, arg3, arg4),
            progressType = progressType,
            setProgressIndicator = progressEnabled
        )
    }
}
