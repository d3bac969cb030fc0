/*
 * Contract for writing label ids and a scan time into card JSON, where labelIds may be null.
 */
package app.person2

import com.fasterxml.jackson.databind.JsonNode
import java.util.Date
import net.dorviria.domain.label.LabelId

interface LabelsAndDateUpdater {
    fun update(cardJson: JsonNode, labelIds: List<LabelId>?, scannedGeneratedAt: Date)
}
