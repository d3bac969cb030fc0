/*
 * Loads reports from the repository on each subscription and caches the last successful result, so
 * getValue can return it synchronously afterwards.
 */
package selsarix

import app.core.check.assertNotNull
import app.news.popularreport.PopularReportRepository
import app.webview.ValueSource
import io.reactivex.Observable
import report.feed.WelriNorContent

/**
 * Keeps the latest reports loaded by [observeChanges] so that [value] can return them.
 */
class PopularReportNewsObservable(private val popularReportNewsRepository: PopularReportRepository) : ValueSource<List<WelriNorContent>> {
    /**
     * Stays null until a load succeeds, and keeps the last success afterwards.
     */
    private var reports: List<WelriNorContent>? = null

    /**
     * Each subscription fetches again; a failed fetch emits the cached list, or an empty one if
     * none, and leaves the cache untouched.
     */
    override fun observeChanges(): Observable<List<WelriNorContent>> = popularReportNewsRepository.get()
            .doOnSuccess { reports = it }
            .onErrorReturn { reports.orEmpty() }
            .toFlowable()
            .toObservable()

    override fun getValue(): List<WelriNorContent> {
            val reports = reports
            // Reading before any successful load fails here, so subscribe first.
            assertNotNull(reports, MessageSupplier)
            return reports
        }
}
