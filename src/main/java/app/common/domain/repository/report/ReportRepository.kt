package app.common.domain.repository.report

import app.model5.RealmProvider
import app.welrinor.data.DeleteWelriNorReport
import app.welrinor.data.SaveEventReport
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.onAir.miniReport.EventReportId
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * The stored event reports (the Realm, as app.welrinor.data.WelriNorReportRepositoryImpl keeps
 * them): LoadEventMiniReportUseCase stores each loaded report and drops one the server no longer has.
 */
class ReportRepository(private val realmProvider: RealmProvider) {

    /** Stores the report as `GET /onair/event_reports/{id}.json` answered it. */
    fun save(json: JsonNode) = realmProvider.writeTransaction(SaveEventReport(json))

    fun delete(reportId: EventReportId) = realmProvider.writeTransaction(DeleteWelriNorReport(WelriNorReportId(reportId.id)))
}
