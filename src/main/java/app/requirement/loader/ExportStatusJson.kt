package app.requirement.loader

import app.card.textOrNull
import app.csvdownload.CsvDownloadStatus
import com.fasterxml.jackson.databind.JsonNode

/**
 * The export API's answer for one CSV download (GET /export/csv_downloads/latest.json) as the status
 * the CSV screens keep: its "status" code and "url". A missing status reads as NotYetOrdered; an
 * unknown status code throws IllegalArgumentException.
 */
fun JsonNode.toExportStatus(): CsvDownloadStatus {
    val status = get("status")?.takeUnless { it.isNull }?.asInt() ?: CsvDownloadStatus.Status.NotYetOrdered.value
    return CsvDownloadStatus(
        CsvDownloadStatus.Status.values().firstOrNull { it.value == status } ?: throw IllegalArgumentException(),
        textOrNull("url")
    )
}
