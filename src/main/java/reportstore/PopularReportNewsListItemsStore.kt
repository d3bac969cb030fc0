package reportstore

import app.display.DisplayText
import app.news.popularreport.PopularReportRepository
import app.rx.dispatch.applySchedulers
import image.loadable.LoadableImage
import io.reactivex.rxjava3.core.Observable
import net.eightapp.R
import report.feed.PickUpRecommendedReport
import report.feed.PopularReportNews
import report.feed.WelriNorContent

/**
 * The rows of the popular reports news screen from the repository's reports: no rows while they load, then the
 * header (titled with the industry and the occupation, or the occupation alone; untitled without reports) and a row
 * a report, or the empty row.
 */
class PopularReportNewsListItemsStore(private val popularReportNewsRepository: PopularReportRepository) {

    fun observeChanges(): Observable<List<WelriNorContent>> = popularReportNewsRepository.get().toObservable()
        .map { it.getOrNull()?.let(::rows).orEmpty() }
        .applySchedulers()

    private fun rows(news: PopularReportNews): List<WelriNorContent> {
        // This version's reports keep their title for the lists and no viewers' icons.
        val reports = news.reports.map { report ->
            WelriNorContent.Content(PickUpRecommendedReport(report.id,
                LoadableImage.LoadableImageImpl(R.drawable.personal_content_no_image, report.imageUrl), emptyList(), report.title,
                DisplayText.HtmlRes(R.string.career_tab_content_watched_count, listOf(report.viewerCount))))
        }
        val occupation = DisplayText.MultilingualRaw(news.occupationName)
        val title = when {
            news.reports.isEmpty() -> null
            news.industryName == null -> DisplayText.ResWithDisplayListString(R.string.notification_featured_skill_report_list_title_one_side, listOf(occupation))
            else -> DisplayText.ResWithDisplayListString(R.string.notification_featured_skill_report_list_title,
                listOf(DisplayText.MultilingualRaw(news.industryName), occupation))
        }
        return listOf(WelriNorContent.Header(title)) + reports.ifEmpty { listOf(WelriNorContent.ContentEmpty) }
    }
}
