/*
 * Fetches an event report by id from the event API, passes the response through LoadReportFunction
 * via flatMap, then hands a successful result to ReportErrorHandler with the same id. The value is
 * dropped, so callers see only success or failure.
 */
package net.dorviria.common.domain.usecase.onAir

import app.common.data.feature.onair.report.LoadReportFunction
import app.common.data.feature.onair.report.ReportErrorHandler
import app.common.domain.repository.report.ReportRepository
import app.dispatch5.ScreenStateDispatcher as Dispatcher
import app.dispatch5.OneArgUseCase as UseCase
import api.client.EventApi
import api.client.ApiProvider as Provider
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import net.dorviria.domain.onAir.miniReport.EventReportId

class LoadEventMiniReportUseCase @Inject constructor(
    override val scope: Dispatcher,
    val apiProvider: Provider<EventApi>,
    val reportRepository: ReportRepository
) : UseCase<EventReportId, Unit> {

    /**
     * As an object, every throw shares one instance.
     */
    object EventNotFound : Exception()

    /**
     * Errors from any step fail the returned Single, and the final map turns success into Unit.
     */
    override fun getSingle(reportId: EventReportId): Single<Unit> =
        apiProvider.get().getEventReport(reportId.id)
            .flatMap(LoadReportFunction(this))
            .doOnSuccess(ReportErrorHandler(this, reportId))
            .map { }
}
