package app.news

import app.card.getStringOrDefault
import app.mileno.FeedItem
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.displayEntity.MultilingualString
import net.dorviria.domain.news.NewsId
import net.dorviria.domain.onAir.report.WelriNorReportId

/**
 * Builds the popular-report news item (NewsItemList2's POPULAR_REPORT kind) from the news item's
 * display items. The names are JSON objects kept as text by RealmNewsItem.getDisplayItems, each
 * with its "ja" and "en" text as the API's other multilingual names; the report ids are a JSON
 * array of numbers. industry_name may be absent; occupation_name is required (a missing key
 * throws, as the other required display keys do); missing report ids give an empty list.
 */
object PopularReportDisplayItems {

    fun createPopularReport(newsId: NewsId, displayItems: Map<String, String>): FeedItem.Notification2.PopularReport {
        val mapper = ObjectMapper()
        return FeedItem.Notification2.PopularReport(
            newsId = newsId,
            industryName = displayItems["industry_name"]?.let { toName(mapper.readTree(it)) },
            occupationName = toName(mapper.readTree(displayItems["occupation_name"]!!)),
            reportIdList = displayItems["report_ids"]
                ?.let { ids -> mapper.readTree(ids).map { WelriNorReportId(it.asLong()) } }
                .orEmpty()
        )
    }

    private fun toName(name: JsonNode): MultilingualString =
        MultilingualString(name.getStringOrDefault("ja", ""), name.getStringOrDefault("en", ""))
}
