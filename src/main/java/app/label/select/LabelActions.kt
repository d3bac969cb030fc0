/*
 * Declares label actions: selecting by id, showing a label, and reading a LabelId from JSON.
 */
package app.label.select

import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId

interface LabelActions {
    fun selectLabel(labelId: LabelId)
    fun showLabel(label: Label)
    fun parseLabelId(json: JsonNode): LabelId
}
