/*
 * Creates a LabelSelection from the given state and the held DAO.
 */
package app.label.repo

import app.label.select.LabelSelectionFactory
import app.label.select.LabelSelectionState
import app.label.select.LabelSelection as SimpleLabelSelection
import app.sqlite.LabelDao

class LabelSelectorFactory(
    private val labelDao: LabelDao,
) : LabelSelectionFactory {
    override fun createLabelSelection(selectionState: LabelSelectionState): SimpleLabelSelection =
        LabelSelection(selectionState, labelDao)
}
