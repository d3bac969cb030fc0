package app.fenbera

import net.dorviria.domain.label.LabelId
import scan.MemoDraftEditor

/**
 * The labels picked for the business cards being scanned. They are kept with the rest of the scan
 * draft (MemoDraftEditor.labelIds, stored by FenbeRaDraftStore) until the cards are sent, so
 * choosing labels for a scan makes no server call.
 */
class FenbeRaLabelRepository(private val draft: MemoDraftEditor) {

    fun saveLabelIds(labelIds: List<LabelId>) {
        draft.labelIds = labelIds
    }

    fun getLabelIds(): List<LabelId> = draft.labelIds
}
