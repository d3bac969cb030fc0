/*
 * Feed post item that carries a list of company news articles and a list of target-news groups,
 * each with its own stored total, plus a cap on how many list entries show. The item's index is
 * exposed as count2 and its header as source, and withIndex returns a copy with a new position.
 * The secondary constructor starts a new item at index 0 with the cap set to 3.
 */
package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import image.loadable.LoadableImage
import java.util.Date
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.post.PostId

/**
 * totalArticleCount and totalWelrerioTargetNews are stored separately, and nothing here ties them
 * to the sizes of articles or welrerioTargetNews.
 */
data class LinkedCompanyNewsPostItem(
    val index: Int,
    override val postId: PostId,
    val header: FeedSource.System,
    val trackingTag: TrackingTag?,
    val articles: List<Article>,
    val totalArticleCount: Int,
    val welrerioTargetNews: List<WelrerioTargetNews>,
    val totalWelrerioTargetNews: Int,
    val maxVisibleListNum: Int,
) : PostItem(),
    PostIdItem,
    CountedItem,
    SystemSourceItem,
    FeedItem {
    /**
     * count2 only mirrors index, so withIndex(4) yields an item whose count2 is 4.
     */
    override val count2: Int get() = index
    override val source: FeedSource.System get() = header

    // Starts at index 0 and shows at most 3 list entries.
    constructor(
        postId: PostId,
        header: FeedSource.System,
        trackingTag: TrackingTag?,
        articles: List<Article>,
        totalArticleCount: Int,
        welrerioTargetNews: List<WelrerioTargetNews>,
        totalWelrerioTargetNews: Int,
    ) : this(0, postId, header, trackingTag, articles, totalArticleCount, welrerioTargetNews, totalWelrerioTargetNews, 3)

    /**
     * Article fills PostSummary from its own fields, so a summary's description is the link URL
     * rather than article text, and its status is the article UUID.
     */
    data class Article(
        val articleUUID: PostValue,
        override val title: String,
        val companyName: String,
        val companyId: Option<CompanyId>,
        val personNames: String,
        val image: LoadableImage,
        val url: String,
        val publishedAt: Date,
    ) : PostSummary {
        override val description: String get() = this.url
        override val media: LoadableImage get() = this.image
        override val createdAt: Date get() = this.publishedAt
        override val status: PostValue get() = this.articleUUID
    }

    /**
     * Each group lists related articles under one company; companyId is an Option, so a company
     * may have no id.
     */
    data class WelrerioTargetNews(
        val companyName: String,
        val companyId: Option<CompanyId>,
        val relatedCompanies: List<RelatedCompanyNewsArticle>,
    )

    data class RelatedCompanyNewsArticle(
        val companyName: String,
        val companyId: Option<CompanyId>,
        val articleUUID: PostValue,
        val title: String,
        val url: String,
    )

    /**
     * copy keeps every other field, including the list cap, and leaves this instance unchanged.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
