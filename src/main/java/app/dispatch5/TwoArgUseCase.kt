package app.dispatch5

interface TwoArgUseCase<in T1, in T2, R : Any> : UseCase {
    fun getSingle(arg1: T1, arg2: T2): zb.s_2<R>

    /**
     * Unlike the other arities, there is no executeBlocking here.
     */
    fun execute(arg1: T1, arg2: T2): ac.b_2 {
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
    ): ac.b_2 {
        // Arguments are bound into the single before dispatch, so later changes to them are not
        // seen.
        return scope.dispatch(
            useCase = this,
            single = getSingle(arg1, arg2),
            progressType = progressType,
            progressEnabled = progressEnabled
        )
    }
}
