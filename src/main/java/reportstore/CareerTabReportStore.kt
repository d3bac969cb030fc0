package reportstore

import app.requirement.WelriNorReport
import app.welrinor.data.WelriNorReportApi
import core.option.Option
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * The stored report of one id, empty until the report has been fetched and saved.
 */
class CareerTabReportStore(reportId: WelriNorReportId, store: WelriNorReportApi) {
    val report: Flowable<Option<WelriNorReport>> = store.observeEvents(reportId)

    fun observe(): Observable<Option<WelriNorReport>> = report.toObservable()
}
