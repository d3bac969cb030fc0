/*
 * Logs an impression for each post item passed to onPostItem, choosing what to log by the item's
 * concrete type. News-style items send one batch with a fixed action id, the item's index and post
 * id, an optional tracking tag and the UUIDs of the visible articles only. The other types record
 * their feed position and sometimes an update, plus an extra action when logFeedUpdate returns
 * true. The checks run in order, so the first matching type wins, and the last branch only gets
 * items that matched none above.
 */
package app.feed.ads

import app.action2.ActionId
import app.actionlog.FeedActionLogger
import app.post.item.AdPostItem
import app.post.item.CompetitorNewsPostItem
import app.post.item.FeedItem
import app.post.item.JoinedCompanyNewsPostItem
import app.post.item.LinkedCompanyNewsPostItem
import app.post.item.PostItem
import app.post.item.PostItemListener
import app.post.item.RequirementPostItem
import app.post.item.TrendNewsPostItem
import app.post.item.UpdatedSkillTagPostItem

class FeedImpressionTracker(
        private val feedImpressionLogger: FeedActionLogger
) : PostItemListener {

    override fun onPostItem(item: PostItem) {
        if (item is CompetitorNewsPostItem) {
            // take caps the list at maxVisibleListNum; for example, 7 articles with a limit of 3
            // log the first 3 UUIDs, and a list shorter than the limit is logged whole.
            feedImpressionLogger.logItems(
                    ActionId(111030004),
                    item.index,
                    item.postId.rawValue,
                    item.trackingTag,
                    item.articles.take(item.maxVisibleListNum).map { it.articleUUID }
            )
        } else if (item is LinkedCompanyNewsPostItem) {
            // Same batch as the competitor branch, but sent with no tracking tag.
            feedImpressionLogger.logItems(
                    ActionId(111031005),
                    item.index,
                    item.postId.rawValue,
                    null,
                    item.articles.take(item.maxVisibleListNum).map { it.articleUUID }
            )
        } else if (item is JoinedCompanyNewsPostItem) {
            feedImpressionLogger.logItems(
                    ActionId(111033005),
                    item.index,
                    item.postId.rawValue,
                    item.trackingTag,
                    item.articles.take(item.maxVisibleListNum).map { it.articleUUID }
            )
        } else if (item is TrendNewsPostItem) {
            // Reads articleList instead of articles; otherwise it builds the same capped batch.
            feedImpressionLogger.logItems(
                    ActionId(111034005),
                    item.index,
                    item.postId.rawValue,
                    item.trackingTag,
                    item.articleList.take(item.maxVisibleListNum).map { it.articleUUID }
            )
        } else if (item is AdPostItem) {
            feedImpressionLogger.apply {
                logFeedPosition(item.index)
            }
        } else if (item is RequirementPostItem ) {
            feedImpressionLogger.apply {
                // Position comes from count2 here, not from index.
                logFeedPosition(item.count2)
                // The view log for the tracking code and id is sent only when logFeedUpdate
                // returns true for this post id.
                if (logFeedUpdate(item.postId.rawValue)) {
                    actionLogger.logFenraBexView(item.trackingCode, item.fenraBexId)
                }
            }
        } else if (item is UpdatedSkillTagPostItem) {
            feedImpressionLogger.apply {
                logFeedPosition(item.index)
                if (logFeedUpdate(item.postId.rawValue)) {
                    actionLogger.logAction(ActionId(111010504))
                }
            }
        } else if (item is FeedItem.PostIdItem && item is FeedItem.CountedItem) {
            // Fallback for any item that has both a post id and a count. It records position and
            // update but no extra action, and skips the update when the post id is null.
            feedImpressionLogger.apply {
                logFeedPosition(item.count2)
                val postId = item.postId.rawValue
                if (postId != null) {
                    logFeedUpdate(postId)
                }
            }
        }
    }
}
