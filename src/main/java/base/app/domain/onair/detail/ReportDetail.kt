package base.app.domain.onair.detail

import app.requirement.WelriNorReport
import app.requirement.company.RequirementCompanyInfo
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.miniReport.EventReportId

/**
 * An event's mini report as EventReportDetailActivity shows it: the stored report, its page URL,
 * the organizer's hiring banner and the event it reports on.
 *
 * JUDGEMENT: the stored report names no event; a mini report is one per event and its id travels
 * as the event's ("KEY_EVENT_ID" in both report dialogs), so the event's id is the report's id.
 * The organizer's company is the company of the report's hiring requirement (the banner's).
 */
data class ReportDetail(val report: WelriNorReport) {
    val id: EventReportId get() = EventReportId(report.id.id)
    val url: String get() = report.url
    val fenraBex: RequirementCompanyInfo? get() = report.fenraBex
    val event: Event get() = Event(EventId(report.id.id), report.fenraBex?.let { Organizer(Company(it.companyId)) })

    class Event(val id: EventId, val organizer: Organizer?)
    class Organizer(val company: Company?)
    class Company(val id: CompanyId)
}
