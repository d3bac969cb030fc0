/*
 * Represents a row that is either Absent or a label's id, name and count.
 */
package app.label.select

import net.dorviria.domain.label.LabelId

sealed class CountedLabel {
    object Absent : CountedLabel()

    data class Content(
        val labelId: LabelId,
        val labelName: String,
        val count: Int
    ) : CountedLabel()
}
