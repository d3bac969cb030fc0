package careerlog

import actionlog.ReportLogSource

/**
 * Where an event report screen was opened from (DeepLinkResolver): the feed, or any other link.
 */
sealed class CareerReportLogSource : ReportLogSource {
    object Feed : CareerReportLogSource()
    object Other : CareerReportLogSource()
}
