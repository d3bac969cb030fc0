/*
 * Builds a LabelContentHolder from a given label selection state.
 */
package app.label.select

interface LabelContentFactory {
    fun createLabelContent(state: LabelSelectionState): LabelContentHolder
}
