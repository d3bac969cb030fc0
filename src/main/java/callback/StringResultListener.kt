/*
 * Declares a receiver for String results with a clear hook.
 */
package callback

interface StringResultListener {
    fun accept(result: String)

    fun clear()
}
