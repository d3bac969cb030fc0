/*
 * Base contract for every use case interface here. Each one exposes the ScreenStateDispatcher its
 * execute methods dispatch through. Nested types describe dispatch events and the result of
 * blocking runs.
 */
package app.dispatch5

interface UseCase {
    val scope: ScreenStateDispatcher

    sealed class UseCaseEvent {
        abstract val useCase: UseCase

        data class Executed(
            override val useCase: UseCase
        ) : UseCaseEvent()

        data class Success<Result : Any>(
            override val useCase: UseCase,
            val result: Result
        ) : UseCaseEvent()

        data class Error(
            override val useCase: UseCase,
            val throwable: Throwable?
        ) : UseCaseEvent() {
            /**
             * It is declared in the body, so it is left out of the data class equals, hashCode,
             * toString and copy, and copy() starts it at false.
             */
            @JvmField var handled = false

            /** The error the use case failed with ([throwable]). */
            val error: Throwable? get() = throwable

            /** [handled] (the older screens' name). */
            var isHandled: Boolean
                get() = handled
                set(value) { handled = value }
        }

        data class Canceled(
            override val useCase: UseCase
        ) : UseCaseEvent()
    }

    sealed class UseCaseOutcome<R> {
        /**
         * True only for Value; check it before casting to read value or throwable.
         */
        val isValue: Boolean get() = this is Value<R>
        class Value<R>(val value: R) : UseCaseOutcome<R>()
        class Failure<R>(val throwable: Throwable) : UseCaseOutcome<R>()
    }
}
