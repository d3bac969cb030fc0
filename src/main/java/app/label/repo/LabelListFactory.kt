/*
 * Creates a SelectableLabelList from the held DAO and the selection state passed to each call.
 */
package app.label.repo

import app.label.select.LabelContentFactory
import app.label.select.LabelContentHolder
import app.label.select.LabelSelectionState
import app.sqlite.LabelDao

class LabelListFactory(private val labelDao: LabelDao) :
    LabelContentFactory {
    override fun createLabelContent(selectionState: LabelSelectionState): LabelContentHolder =
        SelectableLabelList(labelDao, selectionState)
}
