/*
 * Declares a single action with no arguments and no result, which implementers supply as run.
 */
package app.callback

interface Callback {
    fun run()
}
