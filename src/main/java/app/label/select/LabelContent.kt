/*
 * Represents either a label's id and name, or the Empty case.
 */
package app.label.select

import net.dorviria.domain.label.LabelId

sealed class LabelContent {
    data class Content(
            val labelId: LabelId,
            val labelName: String
    ) : LabelContent()

    object Empty : LabelContent()
}
