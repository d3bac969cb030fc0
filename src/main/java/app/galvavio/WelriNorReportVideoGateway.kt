package app.galvavio

import app.welrinor.data.WelriNorReportApi
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.onAir.report.WelriNorReportId

class WelriNorReportVideoGateway(
        private val dispatcher: ScreenStateDispatcher,
        private val welriNorReportRepository: WelriNorReportApi
) : OneArgUseCase<WelriNorReportId> {

    /**
     * Returns the repository's fetch Single unchanged, so its threading and errors pass straight
     * through.
     */
    override fun createSingle(welriNorReportId: WelriNorReportId): Single<*> {
        return welriNorReportRepository.fetchReport(welriNorReportId)
    }

    override fun getDispatcher(): ScreenStateDispatcher {
        return dispatcher
    }
}
