/*
 * Use case that returns the repository's submitReport Single for the given news info, with the
 * dispatcher exposed as the OneArgUseCase scope.
 */
package dorvinor

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.news.popularreport.PopularReportRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo

class PopularReportNewsHandler(override val scope: ScreenStateDispatcher, private val popularReportNewsRepository: PopularReportRepository) : OneArgUseCase<PopularReportNewsInfo, Unit> {
    override fun getSingle(info: PopularReportNewsInfo): Single<Unit> = popularReportNewsRepository.submitReport(info)
}
