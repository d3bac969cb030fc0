/*
 * Keeps a local list of selected label ids and pushes each change to the shared selection state.
 * The local copy is read from the state once, at construction, and later changes made directly to
 * the state do not update it.
 */
package app.label.repo

import app.label.select.LabelSelectionState
import app.label.select.LabelSelection as SimpleLabelSelection
import app.sqlite.LabelDao
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class LabelSelection(
    private val selectedIds: LabelSelectionState,
    private val labelDao: LabelDao,
) : SimpleLabelSelection {
    private var selected = selectedIds.getValue()

    override fun setLabels(labels: List<LabelId>) {
        selected = labels
        selectedIds.accept(labels)
    }

    /**
     * Replaces the whole selection with the person's labels from the DAO.
     */
    override fun setPerson(personId: PersonId) {
        setLabels(labelDao.getLabelsForPerson(personId).map { it.labelId })
    }

    override fun addLabel(labelId: LabelId) {
        // Appends without a duplicate check, so adding an id already present stores it twice.
        selected = selected + labelId
        selectedIds.accept(selected)
    }

    override fun removeLabel(labelId: LabelId) {
        // Removes every occurrence of the id, then routes through setLabels.
        setLabels(selected.filter { it != labelId })
    }

    override fun getLabels() = selected
}
