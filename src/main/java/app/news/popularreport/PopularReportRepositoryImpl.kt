package app.news.popularreport

import app.api.client.ApiClient
import api.client.ApiProvider
import core.option.None
import core.option.Option
import report.feed.PopularReportNews
import app.model.Some
import app.model5.RealmProvider
import app.requirement.WelriNorReport
import app.rx.dispatch.applySchedulers
import com.fasterxml.jackson.databind.JsonNode
import kotlin.jvm.internal.Ref
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo

class PopularReportRepositoryImpl(
    private val apiProvider: ApiProvider<ApiClient>,
    private val realmManager: RealmProvider,
) : PopularReportRepository {

    private val reportsSubject = com.jakewharton.rxrelay3.BehaviorRelay<Option<PopularReportNews>>()

    override fun submitReport(info: PopularReportNewsInfo): io.reactivex.rxjava3.core.Single<Unit> {
        // Emits None first so observers see the previous reports cleared while the request runs.
        reportsSubject.accept(None)
        val api = apiProvider.get()
        // Only the occupation IDs are sent, as a LongArray.
        val occupationIds = info.occupationName.map { occupation -> occupation.id }

        return api.getPopularReports(occupationIds.toLongArray())
            .n { response -> update(info, response) }
            .applySchedulers()
            .h { popularReport -> reportsSubject.accept(popularReport) }
            .n { Unit }
    }

    /**
     * Stores the reports of the response and wraps them for [get].
     */
    private fun update(info: PopularReportNewsInfo, response: JsonNode): Option<PopularReportNews> {
        val reports = Ref.ObjectRef<List<WelriNorReport>>()
        // Fills reports through the updater; the element is read only after execute returns.
        realmManager.writeTransaction(PopularReportsUpdater(reports, response))
        return Some(PopularReportNews(info, reports.element))
    }

    /**
     * Latest-value backpressure drops intermediate states when a consumer is slow.
     */
    override fun get(): io.reactivex.rxjava3.core.Flowable<Option<PopularReportNews>> = reportsSubject.O(zb.a_2.LATEST)
}
