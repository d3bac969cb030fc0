package base.app.domain.onair.archive

import net.dorviria.domain.onAir.miniReport.EventReportId

/** What the archive dialog shows: the report, its archive video URL and the privacy policy (HTML), null when none. */
data class ArchiveEventStartInfo(
    val id: EventReportId,
    val url: String,
    val remarks: String?,
)
