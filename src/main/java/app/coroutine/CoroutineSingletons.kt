/*
 * Declares three constants naming coroutine states: suspended, undecided and resumed.
 */
package app.coroutine

enum class CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
