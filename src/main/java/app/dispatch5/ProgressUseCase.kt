/*
 * Contract for a use case that takes four arguments. The implementer builds a Single from the
 * arguments, and the helpers pass it, with the use case, to its scope's dispatch, which subscribes
 * it. executeWithProgress defaults to NONE with the indicator set. The helper execute passes
 * neither, so dispatch's own defaults apply. createSingle is called on each execution, so every
 * run gets a new Single.
 */
package app.dispatch5

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single

interface ProgressUseCase<T1, T2, T3, T4, R : Any> : UseCase {

    fun createSingle(t1: T1, t2: T2, t3: T3, t4: T4): Single<R>

    fun executeWithProgress(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        progressType: ProgressType = ProgressType.NONE,
        setProgressIndicator: Boolean = true
    ): Disposable = ProgressUseCaseDefaults.executeWithProgress(this, t1, t2, t3, t4, progressType, setProgressIndicator)

    object ProgressUseCaseDefaults {

        // Exists only on the helper object, not as an interface member.
        fun <T1, T2, T3, T4, R : Any> execute(
            useCase: ProgressUseCase<T1, T2, T3, T4, R>,
            t1: T1,
            t2: T2,
            t3: T3,
            t4: T4
        ): Disposable {
            return useCase.scope.dispatch(
                useCase,
                useCase.createSingle(t1, t2, t3, t4)
            )
        }

        fun <T1, T2, T3, T4, R : Any> executeWithProgress(
            useCase: ProgressUseCase<T1, T2, T3, T4, R>,
            t1: T1,
            t2: T2,
            t3: T3,
            t4: T4,
            progressType: ProgressType,
            setProgressIndicator: Boolean
        ): Disposable {
            return useCase.scope.dispatch(
                useCase,
                useCase.createSingle(t1, t2, t3, t4),
                progressType = progressType,
                setProgressIndicator = setProgressIndicator
            )
        }
    }
}
