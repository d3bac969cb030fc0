/*
 * Declares a single operation that sets a text string.
 */
package app.label.select

interface TextWriter {
    fun setText(text: String)
}
