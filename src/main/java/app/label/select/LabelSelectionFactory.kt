/*
 * Builds a LabelSelection from a given LabelSelectionState.
 */
package app.label.select

interface LabelSelectionFactory {
    fun createLabelSelection(state: LabelSelectionState): LabelSelection
}
