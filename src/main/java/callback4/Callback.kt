/*
 * Single-method callback that reports a boolean outcome to its caller.
 */
package callback4

interface Callback {
    fun onResult(result: Boolean)
}
