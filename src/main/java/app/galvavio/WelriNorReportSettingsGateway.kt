/*
 * Deletes a report by id through the report API and exposes the outcome as a Single of Any.
 */
package app.galvavio

import app.welrinor.data.WelriNorReportApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.report.WelriNorReportId

class WelriNorReportSettingsGateway(
        private val dispatcher: ScreenStateDispatcher,
        private val reportRepository: WelriNorReportApi
) : OneArgUseCase<WelriNorReportId, Any> {
    override fun getSingle(reportId: WelriNorReportId): Single<Any> {
        // deleteReport is called as soon as getSingle runs. map only widens the element type to
        // Any and passes each value through unchanged.
        return reportRepository.deleteReport(reportId).map<Any> { it }
    }

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }
}
