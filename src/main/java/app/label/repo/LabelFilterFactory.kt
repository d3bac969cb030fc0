/*
 * Creates a FilteredLabelList from the given DAO together with the selection and query states
 * passed to each call.
 */
package app.label.repo

import app.label.select.CountedEditorFactory
import app.label.select.CountedHolder
import app.label.select.LabelSelectionState
import app.label.select.TextState
import app.sqlite.LabelDao

class LabelFilterFactory(private val labelDao: LabelDao) :
    CountedEditorFactory {
    override fun createCountedEditor(selectionState: LabelSelectionState, query: TextState):
        CountedHolder = FilteredLabelList(labelDao, selectionState, query)
}
