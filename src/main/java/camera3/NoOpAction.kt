/*
 * Function object that does nothing when invoked.
 */
package camera3

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
