package app.post.item

import app.post.item.FeedItem.*
import app.post.item.PostItemProperty.FeedSource
import app.post.item.PostItemProperty.PostItemHeader
import app.post.item.PostItemProperty.PostItemMessage
import app.post.item.PostItemProperty.PostItemNews
import app.post.item.PostItemProperty.PostItemPostId
import image.loadable.LoadableImage
import java.util.Date
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * News post grouping competitor articles; totalArticleCount may exceed articles.size, and
 * maxVisibleListNum limits how many are listed.
 */
data class CompetitorNewsPostItem(override val index: Int,

                                  override val postId: PostId,

                                  override val header: FeedSource.NewsHeader,

                                  override val message: MentionableMessage,

                                  val articles: List<Article>,

                                  val totalArticleCount: Int,

                                  val trackingTag: TrackingTag?,

                                  val maxVisibleListNum: Int
) : PostItem(),
    PostItemHeader,
    PostItemMessage,
    PostItemNews,
    PostItemPostId,
    PostItemProperty {

    /**
     * Copies with the new index; articles, tracking tag and visible limit stay the same.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)

    /**
     * One article in the news post; companyName is extra data beyond the PostSummary contract.
     */
    data class Article(override val articleUUID: PostValue,
                       override val title: String,
                       val companyName: String,
                       override val image: LoadableImage,
                       override val url: String,
                       override val publishedAt: Date) : PostSummary

    /**
     * Shorthand for new items: index starts at 0 until withIndex assigns it, and at most 3
     * articles are shown by default.
     */
    constructor(id: PostId,
                header: FeedSource.NewsHeader,
                message: MentionableMessage,
                articles: List<Article>,
                totalArticleCount: Int,
                trackingTag: TrackingTag?
    ) : this(0, id, header, message, articles, totalArticleCount, trackingTag, 3)
}
