/*
 * Supplies a LabelSelectionState through a single get method.
 */
package app.label.select

interface LabelSelectionStateProvider {
    fun get(): LabelSelectionState
}
