/*
 * Presents the label-id storage as a LabelSelection. clear stores an empty list rather than
 * removing the value, so observers see an empty selection.
 */
package app.friendcard

import net.dorviria.domain.label.LabelId
import scan.LabelSelection

class LabelIdStore(
    private val storage: LabelIdListStorage,
) : LabelSelection {
    override fun get(): List<LabelId> = storage.getValue()

    override fun set(labelIds: List<LabelId>) {
        storage.accept(labelIds)
    }

    override fun clear() {
        storage.accept(emptyList())
    }
}
