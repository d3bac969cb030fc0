package net.dorviria.domain.onAir.store

import app.welrinor.data.WelriNorReportApi
import base.app.domain.onair.detail.ReportDetail
import core.option.Option
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.onAir.miniReport.EventReportId
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * The stored event report of one id (EventReportDetailActivity's): [updates] emits it, or None
 * until it has been loaded and stored (LoadEventMiniReportUseCase) and after it was dropped;
 * [state] keeps the last value emitted.
 */
class EventReportStore(reportId: EventReportId, repository: WelriNorReportApi) {

    /** The last report [updates] emitted, null before the first one and while there is none. */
    class State {
        @Volatile
        var value: ReportDetail? = null
            internal set
    }

    val state = State()

    val updates: Observable<Option<ReportDetail>> = repository.observeEvents(WelriNorReportId(reportId.id))
        .toObservable()
        .map { stored -> stored.map { ReportDetail(it) } }
        .doOnNext { state.value = it.getOrNull() }
}
