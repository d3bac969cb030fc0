package app.requirement

import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * One event report (a mini report of a past event): its title and image for the lists, and the
 * archive video URL, null when the report has no archive to watch, and the privacy policy text
 * (HTML, empty when there is none) shown before watching.
 */
data class WelriNorReport(
    val id: WelriNorReportId,
    val title: String,
    val imageUrl: String,
    val archiveUrl: String?,
    val privacyPolicyText: String,
)
