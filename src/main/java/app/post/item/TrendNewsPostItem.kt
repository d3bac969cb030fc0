/*
 * Models a system-sourced post that lists ranked trend news articles, each with an optional image
 * and a large or small size. When callers omit them, index defaults to 0 and maxVisibleListNum to
 * 1.
 */
package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import image.loadable.LoadableImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class TrendNewsPostItem(
    val index: Int = 0,
    override val postId: PostId,
    val header: FeedSource.System2,
    override val message: MentionableMessage,
    val trackingTag: TrackingTag?,
    val articleList: List<TrendNewsArticle>,
    val maxVisibleListNum: Int = 1
) : PostItem(), CountedItem, MentionableItem, System2SourceItem, PostIdItem {
    override val count2: Int
        get() = index

    override val source: FeedSource.System2
        get() = header

    /**
     * Returns a copy with only the index replaced, leaving the article list and visible limit as
     * they were.
     */
    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }

    data class TrendNewsArticle(
        val articleUUID: PostValue,
        val title: String,
        val sharedCount: Long,
        val url: String,
        val twitterURL: String,
        val image: Option<LoadableImage>,
        val imageSize: ImageSize,
        val rankingNumber: Int
    )

    enum class ImageSize {
        LARGE, SMALL
    }
}
