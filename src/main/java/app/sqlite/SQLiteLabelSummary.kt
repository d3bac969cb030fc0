/*
 * Pairs a label with how many people carry it.
 */
package app.sqlite

import net.dorviria.domain.label.LabelId

data class SQLiteLabelSummary(
    val label: SQLiteLabel,
    val numberOfLabelledPeople: Int,
) {
    /**
     * Builds the SQLiteLabel from a raw Long id and its name.
     */
    constructor(
        labelId: Long,
        labelName: String,
        numberOfLabelledPeople: Int,
    ) : this(
        label = SQLiteLabel(LabelId(labelId), labelName),
        numberOfLabelledPeople
    )
}
