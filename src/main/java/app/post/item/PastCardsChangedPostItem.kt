/*
 * A feed post reporting that a person's past cards changed, holding one ChangedPastCard per card.
 * Its constructor fields feed the feed-item interfaces through getter overrides that rename them,
 * so callers that read the interfaces see these same values. withIndex is the only way to change
 * the item's position.
 */
package app.post.item

import app.post.item.FeedItem.*
import app.profile.card.Period
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * A post telling that a person's past cards changed; one entry per changed card, in display order.
 */
data class PastCardsChangedPostItem(
    val id: PostId,
    val kind: FeedItemType,
    val actors: Option<MessageBody>,
    val source: FeedSource.Person,
    override val message: MentionableMessage,
    val pastCards: List<ChangedPastCard>,
    val likeCount: Int,
    val pinned: Boolean,
    val commentCount: Int,
    val likers: Option<String>,
    val hidden: Boolean,
    val shareCount: Int,
    override val comments: Option<Comment>,
    val isMultiCard: Boolean,
    val index: Int = 0,
) : PostItem(), PostIdItem, CountedItem, MessageItem, PersonSourceItem, MentionableItem,
    PinnedItem, SponsoredItem, CommentItem, StatusItem {
    /**
     * The interface members map to the fields: count2 to index, count to commentCount, statusCode
     * to likeCount, isExpanded to pinned and labels to likers.
     */
    override val postId: PostId get() = id
    override val owner: FeedItemType get() = kind
    override val bodies: Option<MessageBody> get() = actors
    override val publisher: FeedSource.Person get() = source
    override val count2: Int get() = index
    override val count: Int get() = commentCount
    override val statusCode: Int get() = likeCount
    override val isExpanded: Boolean get() = pinned
    override val labels: Option<String> get() = likers

    /**
     * The data class copy keeps every other field and leaves this item unchanged.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)

    /**
     * The period, card and the names shown for one changed card.
     */
    data class ChangedPastCard(
        val period: Period,
        val cardId: CardId,
        val personName: String,
        val companyName: String,
        val department: String,
    )
}
