/*
 * Declares a one-method receiver for a String result, with no clear step.
 */
package callback

interface StringConsumer {
    fun accept(result: String)
}
