/*
 * Result holds no state; the nested Failure wraps a Throwable and compares by it, and
 * exceptionOrNull returns that Throwable for a Failure and null otherwise.
 */
package app.core.types

import java.io.Serializable

class Result<out T> : Serializable {

    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        @JvmStatic
        fun exceptionOrNull(result: Any?): Throwable? = (result as? Failure)?.exception
    }
}
