package net.dorviria.domain.onAir.store

import app.welrinor.data.WelriNorReportApi
import net.dorviria.domain.onAir.miniReport.EventReportId

/** Builds the report store of one report id over the shared report repository. */
class EventMiniReportStoreFactory(private val repository: WelriNorReportApi) {
    fun create(reportId: EventReportId): EventReportStore = EventReportStore(reportId, repository)
}
