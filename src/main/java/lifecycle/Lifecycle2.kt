/*
 * Declares start, stop and reset calls for an implementer.
 */
package lifecycle

interface Lifecycle2 {
    fun start()
    fun stop()
    fun reset()
}
