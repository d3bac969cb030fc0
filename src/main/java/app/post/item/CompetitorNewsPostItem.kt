/*
 * A system-sourced feed post that lists competitor news articles. Each Article is exposed through
 * PostSummary by mapping its own fields onto the summary properties. The secondary constructor
 * fills in a default index and visible-list limit. withIndex copies the post to place it at a new
 * feed position.
 */
package app.post.item

import app.post.item.FeedItem.*
import image.loadable.LoadableImage
import java.util.Date
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class CompetitorNewsPostItem(val index: Int,

                                  override val postId: PostId,

                                  val header: FeedSource.System,

                                  override val message: MentionableMessage,

                                  val articles: List<Article>,

                                  val totalArticleCount: Int,

                                  val trackingTag: TrackingTag?,

                                  val maxVisibleListNum: Int
) : PostItem(),
    PostIdItem,
    CountedItem,
    MentionableItem,
    SystemSourceItem {
    /**
     * Feed position used by CountedItem, kept in index.
     */
    override val count2: Int get() = index
    /**
     * The system header serves as the item's source.
     */
    override val source: FeedSource.System get() = header

    /**
     * Only the index changes, and the articles list is shared with the copy.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)

    /**
     * companyName is a plain field and is not part of the PostSummary mapping.
     */
    data class Article(val articleUUID: PostValue,
                       override val title: String,
                       val companyName: String,
                       val image: LoadableImage,
                       val url: String,
                       val publishedAt: Date) : PostSummary {
        // The summary description shows the article URL, not text from the article.
        override val description: String get() = url
        override val media: LoadableImage get() = image
        override val createdAt: Date get() = publishedAt
        // The summary status carries the article's identifier value.
        override val status: PostValue get() = articleUUID
    }

    /**
     * This constructor sets index to 0 and maxVisibleListNum to 3, so the real position must be
     * set later through withIndex.
     */
    constructor(id: PostId,
                header: FeedSource.System,
                message: MentionableMessage,
                articles: List<Article>,
                totalArticleCount: Int,
                trackingTag: TrackingTag?
    ) : this(0, id, header, message, articles, totalArticleCount, trackingTag, 3)
}
