/*
 * Builds a CountedHolder from a label selection state and a text state.
 */
package app.label.select

interface CountedEditorFactory {
    fun createCountedEditor(state: LabelSelectionState, text: TextState): CountedHolder
}
