package app.requirement

import app.requirement.company.RequirementCompanyInfo
import net.dorviria.domain.onAir.report.WelriNorReportId
import mapper.toRequirementCompany

/**
 * One event report (a mini report of a past event): its title and image for the lists, and the
 * archive video URL, null when the report has no archive to watch, and the privacy policy text
 * (HTML, empty when there is none) shown before watching; the report page's URL (empty until the
 * report's page is known), the organizer's hiring requirement shown as a banner, null when none, and how many watched it.
 */
data class WelriNorReport(
    val id: WelriNorReportId,
    val title: String,
    val imageUrl: String,
    val archiveUrl: String?,
    val privacyPolicyText: String,
    val url: String = "",
    val fenraBex: RequirementCompanyInfo? = null,
    val viewerCount: Int = 0,
) {
    /** The organizer's hiring banner ([fenraBex]; the older report screen's name). */
    val banner: RequirementCompanyInfo? get() = fenraBex

    /** The stored report (app.model2.Account2; its fields as net.dorviria.sync.EightApiMapper.parseEventReport writes them). */
    constructor(report: app.model2.Account2) : this(
        id = WelriNorReportId(report.id),
        title = report.title,
        imageUrl = report.reference,
        archiveUrl = report.code.ifEmpty { null },
        privacyPolicyText = report.timezone,
        url = report.summary,
        fenraBex = report.extras?.let { RequirementCompanyInfo(it.toRequirementCompany()) },
        viewerCount = report.rank,
    )
}
