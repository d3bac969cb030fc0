/*
 * Fetches a report's lookup status by id, handing the repository's Single straight to the use-case
 * machinery.
 */
package app.galvavio

import app.syvabex.LookupStatus
import app.welrinor.data.WelriNorReportApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.report.WelriNorReportId

class WelriNorReportVideoGateway(
        private val dispatcher: ScreenStateDispatcher,
        private val welriNorReportRepository: WelriNorReportApi
) : OneArgUseCase<WelriNorReportId, LookupStatus> {

    override fun getSingle(welriNorReportId: WelriNorReportId): Single<LookupStatus> {
        // No wrapping or scheduler is added, so when and where the fetch runs is decided by the
        // returned Single.
        return welriNorReportRepository.fetchReport(welriNorReportId)
    }

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }
}
