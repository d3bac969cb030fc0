/*
 * Singleton (Throwable) -> Unit callback whose invoke ignores the throwable and returns Unit.
 */
package app.dispatch5

internal object OneArgErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
