/*
 * Lets callers load a news item's popular reports and observe the result, which is None while no
 * reports are available.
 */
package app.news.popularreport

import core.option.Option
import report.feed.PopularReportNews
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo

interface PopularReportRepository {
    fun submitReport(info: PopularReportNewsInfo): io.reactivex.rxjava3.core.Single<Unit>
    fun get(): io.reactivex.rxjava3.core.Flowable<Option<PopularReportNews>>
}
