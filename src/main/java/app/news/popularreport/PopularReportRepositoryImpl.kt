/*
 * Fetches each report of a popular report news item from the event API, one after another, and
 * stores them in a Realm write transaction. It then publishes the wrapped result to a relay that
 * get exposes. submitReport first sets the relay to None, so observers see the old report cleared
 * before loading starts. Only a successful fetch publishes Some; if any fetch fails, the whole
 * Single fails and the relay stays at None.
 */
package app.news.popularreport

import api.client.EventApi
import api.client.ApiProvider
import core.option.None
import core.option.Option
import report.feed.PopularReportNews
import core.option.Some
import app.model5.RealmProvider
import app.requirement.WelriNorReport
import app.rx.dispatch.applySchedulers
import com.fasterxml.jackson.databind.JsonNode
import kotlin.jvm.internal.Ref
import net.dorviria.domain.news.pickupReport.PopularReportNewsInfo

class PopularReportRepositoryImpl(
    private val apiProvider: ApiProvider<EventApi>,
    private val realmManager: RealmProvider,
) : PopularReportRepository {

    /**
     * Replays the latest value to each new subscriber of get, and emits nothing before the first
     * submitReport.
     */
    private val reportsSubject = com.jakewharton.rxrelay3.BehaviorRelay.create<Option<PopularReportNews>>()

    override fun submitReport(info: PopularReportNewsInfo): io.reactivex.rxjava3.core.Single<Unit> {
        reportsSubject.accept(None)
        val api = apiProvider.get()
        // Each of the news' reports is fetched by its id, in the news' order.
        return io.reactivex.rxjava3.core.Single.concat(info.reportIds.map { api.fetchEventReport(it.id) }).toList()
            .map { response -> update(info, response) }
            .applySchedulers()
            .doOnSuccess { popularReport -> reportsSubject.accept(popularReport) }
            .map { Unit }
    }

    /**
     * Stores the reports of the response and wraps them for [get].
     */
    private fun update(info: PopularReportNewsInfo, response: List<JsonNode>): Option<PopularReportNews> {
        // PopularReportsUpdater fills this holder inside the transaction, and it is read once
        // writeTransaction returns.
        val reports = Ref.ObjectRef<List<WelriNorReport>>()
        realmManager.writeTransaction(PopularReportsUpdater(reports, response))
        return Some(PopularReportNews(info.industryName, info.occupationName, reports.element))
    }

    override fun get(): io.reactivex.rxjava3.core.Flowable<Option<PopularReportNews>> = reportsSubject.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
}
