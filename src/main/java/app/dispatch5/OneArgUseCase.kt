package app.dispatch5

/** １つの引数を取るユースケース */
interface OneArgUseCase<in T1, R : Any> : UseCase {
    /** ユースケースの本体 */
    fun getSingle(arg: T1): zb.s_2<R>

    /**
     * ユースケースを非同期で実行する。
     */
    fun executeWithProgress(
        arg: T1,
        progressType: ProgressType = ProgressType.NONE,
        progressEnabled: Boolean = true
    ): ac.b_2 {
        // getSingle runs immediately on the caller's thread; only the returned single is handed to
        // the dispatcher.
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg),
            progressType = progressType,
            progressEnabled = progressEnabled
        )
    }

    /** ユースケースを同期で実行する */
    fun executeBlocking(arg: T1): UseCaseOutcome<R> {
        return try {
            // Exceptions thrown by getSingle itself are caught here too, not only those from d().
            UseCaseOutcome.Value(getSingle(arg).d())
        } catch (e: Throwable) {
            UseCaseOutcome.Failure(e)
        }
    }

    /** ユースケースを非同期で実行する。ユースケースの実行結果は受け取れない */
    fun execute(arg: T1): ac.b_2 {
        // The result is not returned to the caller; listeners of the dispatcher see it instead.
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg)
        )
    }
}
