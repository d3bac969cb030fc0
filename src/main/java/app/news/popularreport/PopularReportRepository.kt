package app.news.popularreport

import core.option.Option
import report.feed.PopularReportNews
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo

interface PopularReportRepository {
    /**
     * Emits Unit once the reports have been fetched and stored.
     */
    fun submitReport(info: PopularReportNewsInfo): zb.s_2<Unit>
    /**
     * Emits None while a submission is loading.
     */
    fun get(): zb.f_2<Option<PopularReportNews>>
}
