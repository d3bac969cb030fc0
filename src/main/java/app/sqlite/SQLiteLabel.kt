/*
 * Holds a label id and name.
 */
package app.sqlite

import net.dorviria.domain.label.LabelId

data class SQLiteLabel(
    val labelId: LabelId,
    val labelName: String,
) {
    constructor(labelId: LabelId) : this(labelId, "")

    /**
     * It is declared in the body, so equals, hashCode and copy ignore it.
     */
    val labelIdValue = labelId.value
}
