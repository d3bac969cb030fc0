package app.news

import app.card.getStringOrDefault
import app.card.longOrDefault
import app.model3.GroupRecord
import app.model3.NoticeRecord
import com.fasterxml.jackson.databind.JsonNode

/**
 * Maps the detail of a trend news post: the tracking tag's JSON text and one NoticeRecord per
 * article (title, url, its uuid in tag, the OGP image in body and the share count in timestamp),
 * in the order given.
 */
object NewsInfoMapper {
    fun map(postId: String, details: JsonNode): GroupRecord {
        val record = GroupRecord()
        record.groupId = postId
        record.groupTag = details["tracking_tag"]?.toString().orEmpty()
        details["articles"]?.forEach { article ->
            val notice = NoticeRecord()
            notice.tag = article.getStringOrDefault("article_uuid", "")
            notice.title = article.getStringOrDefault("title", "")
            notice.body = article.getStringOrDefault("ogp_image_url", "")
            notice.url = article.getStringOrDefault("url", "")
            notice.timestamp = article.longOrDefault("latest_twitter_share_count", 0L)
            record.members!!.add(notice)
        }
        return record
    }
}
