/*
 * Builds a TextWriter from a given TextState.
 */
package app.label.select

interface TextWriterFactory {
    fun createTextWriter(state: TextState): TextWriter
}
