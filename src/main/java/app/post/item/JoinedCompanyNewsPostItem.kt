/*
 * Holds one feed entry listing news articles about a company, along with its position in the feed.
 * The item reports that position through count2 and its system header through source. Each Article
 * exposes its fields under the PostSummary names, with the URL serving as the description and the
 * UUID as the status.
 */
package app.post.item

import image.loadable.LoadableImage
import java.util.Date
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class JoinedCompanyNewsPostItem(
    val index: Int = 0,
    override val postId: PostId,
    val header: FeedItem.FeedSource.System,
    override val message: MentionableMessage,
    val articles: List<Article>,
    val totalArticleCount: Int,
    val trackingTag: TrackingTag?,
    val maxVisibleListNum: Int = 3,
) : PostItem(), FeedItem.PostIdItem, FeedItem.CountedItem, FeedItem.MentionableItem, FeedItem.SystemSourceItem, FeedItem {
    /**
     * Returns a new copy with only index replaced, and the receiver keeps its old index.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
    override val count2: Int get() = index
    override val source: FeedItem.FeedSource.System get() = header

    data class Article(
        val articleUUID: PostValue,
        override val title: String,
        val mediaName: String,
        val image: LoadableImage,
        val url: String,
        val publishedAt: Date
    ) : PostSummary {
        override val description: String get() = url
        override val media: LoadableImage get() = image
        override val createdAt: Date get() = publishedAt
        override val status: PostValue get() = articleUUID
    }
}
