package app.dispatch5

/** The run state of a use case as its observers see it (s3.observeState). */
object ReactiveObservableUseCase {
    enum class State {
        /** A run was handed to the dispatcher and has not ended yet. */
        EXECUTING,

        /** The run ended: success, error or cancel. */
        FINISHED,
    }
}
