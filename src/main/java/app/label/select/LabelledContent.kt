/*
 * Represents a labelled row as either Unlabeled, or Content holding the label id, name, Label
 * object and a number.
 */
package app.label.select

import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId

sealed class LabelledContent {

    object Unlabeled: LabelledContent()

    data class Content(
        val id: LabelId,
        val name: String,
        val label: Label,
        val number: Int
    ): LabelledContent()
}
