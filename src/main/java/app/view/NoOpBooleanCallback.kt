/*
 * A shared callback that ignores its Boolean result.
 */
package app.view

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}
