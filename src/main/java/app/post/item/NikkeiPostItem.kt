/*
 * Models a feed post carrying news for a list of companies, each with an optional article, plus an
 * account-link flag and the delivery time slot. The feed interfaces read its position through
 * count2 and its source through the header.
 */
package app.post.item

import app.post.item.FeedItem.*
import app.model4.TimeOfDay
import core.option.Option
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId
import text.TextValue
import java.util.Date

data class NikkeiPostItem(
    val index: Int,
    override val postId: PostId,
    val header: FeedSource.NikkeiNews,
    override val message: MentionableMessage,
    val companies: List<Company>,
    val isNikkeiAccountLinked: Boolean,
    val deliveryPeriodKind: TimeOfDay
) : PostItem(), PostIdItem, CountedItem, MentionableItem, NikkeiNewsSourceItem {
    override val count2: Int
        get() = index
    override val source: FeedSource.NikkeiNews
        get() = header

    /**
     * Re-positioning keeps every other field; only index changes in the returned copy.
     */
    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }

    data class Company(
        val companyId: CompanyId,
        val name: String,
        val article: Option<CompanyArticle>
    )

    data class CompanyArticle(
        val nikkeiArticleId: TextValue,
        val title: String,
        val description: String,
        val image: Option<Image>,
        val publishedAt: Date
    )
}
