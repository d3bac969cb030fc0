package storefactory

import app.welrinor.data.WelriNorReportApi
import net.dorviria.domain.onAir.report.WelriNorReportId
import reportstore.CareerTabReportStore

/**
 * Builds the report store of one report id over the shared report repository.
 */
class CareerTabReportPreferences(val store: WelriNorReportApi) {
    fun create(reportId: WelriNorReportId): CareerTabReportStore = CareerTabReportStore(reportId, store)
}
