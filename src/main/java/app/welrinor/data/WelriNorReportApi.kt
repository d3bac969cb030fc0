/*
 * Contract for a single report by id: fetch it and get a lookup status back, delete it, or stream
 * it as an optional report.
 */
package app.welrinor.data

import app.syvabex.LookupStatus
import app.requirement.WelriNorReport
import core.option.Option
import net.dorviria.domain.onAir.report.WelriNorReportId
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface WelriNorReportApi {
    fun fetchReport(id: WelriNorReportId): Single<LookupStatus>
    fun deleteReport(id: WelriNorReportId): Single<Unit>
    fun observeEvents(id: WelriNorReportId): Flowable<Option<WelriNorReport>>
}
