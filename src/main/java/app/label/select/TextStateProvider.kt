/*
 * Supplies a TextState through a single get method.
 */
package app.label.select

interface TextStateProvider {
    fun get(): TextState
}
