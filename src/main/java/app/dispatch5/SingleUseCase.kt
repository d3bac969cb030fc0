package app.dispatch5

interface SingleUseCase<R : Any> : UseCase {
    val single: zb.s_2<R>

    fun executeBlocking(): UseCaseOutcome<R> {
        return try {
            // Blocks the calling thread until d() returns; any throwable, including errors,
            // becomes a Failure rather than propagating.
            UseCaseOutcome.Value(single.d())
        } catch (e: Throwable) {
            UseCaseOutcome.Failure(e)
        }
    }

    /**
     * Dispatches without a progress type, leaving progress handling to the dispatcher's defaults.
     */
    fun execute(): ac.b_2 {
        return scope.dispatch(
            useCase = this,
            single = single
        )
    }

    fun executeWithProgress(
        progressType: ProgressType = ProgressType.NONE,
        progressEnabled: Boolean = true
    ): ac.b_2 {
        return scope.dispatch(
            useCase = this,
            single = single,
            progressType = progressType,
            progressEnabled = progressEnabled
        )
    }
}
