/*
 * Wraps a lambda as a callable object; invoking it simply runs the lambda.
 */
package app.view

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
