package net.dorviria.presentation.log.payload

import actionlog.ReportLogSource
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.miniReport.EventReportId

/** The action logs of the event report screen. */
sealed class EventReportDetailLog {

    abstract fun toParams(): Map<String, Any>

    /** The report was shown (5003000012): the event, the report and where the screen was opened from. */
    class Viewed(private val eventId: EventId, private val reportId: EventReportId, private val source: ReportLogSource?) :
        EventReportDetailLog() {
        override fun toParams(): Map<String, Any> = mapOf(
            "event_id" to eventId.value,
            "event_report_id" to reportId.id,
            "source" to source.toString(),
        )
    }
}
