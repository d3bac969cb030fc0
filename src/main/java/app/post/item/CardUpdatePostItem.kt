/*
 * Models a feed post about a card update as an immutable data class. Its constructor fields hold
 * the post content, the card attributes before and after the update, and like and comment counts.
 * Getter overrides expose these fields through the shared feed interfaces. Changing an item's
 * position goes through withIndex, which makes a copy instead of mutating.
 */
package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

data class CardUpdatePostItem(
    val index: Int,
    override val postId: PostId,
    val postKind: FeedItemType,
    val subMessage: Option<MessageBody>,
    val header: FeedSource.Person,
    override val message: MentionableMessage,
    override val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val beforeAttributes: Attributes,
    val updateAttributes: Attributes,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean,
) :
    PostItem(),
    PostIdItem,
    CountedItem,
    MessageItem,
    PersonSourceItem,
    PersonFeedItem,
    MentionableItem,
    PinnedItem,
    SponsoredItem,
    CommentItem,
    StatusItem {

    /**
     * count2 reports the feed position held in index, so an item returned by withIndex answers
     * with its new position.
     */
    override val count2: Int
        get() = index
    /**
     * These getters recompute on every read from the like and comment fields, so a copy never
     * holds stale values.
     */
    override val statusCode: Int
        get() = likeCount
    override val isExpanded: Boolean
        get() = isAlreadyLiked
    override val count: Int
        get() = commentCount
    override val labels: Option<String>
        get() = likedPersonMessage
    override val comments: Option<Comment>
        get() = firstComment
    override val publisher: FeedSource.Person
        get() = header
    override val bodies: Option<MessageBody>
        get() = subMessage
    override val owner: FeedItemType
        get() = postKind
    val postedAt: CardImage
        get() = cardImage

    /**
     * Returns a new item that differs only in index. Every other field is carried over as the same
     * reference, including both Attributes.
     */
    override fun withIndex(index: Int): PostItem {
        return copy(index = index)

    }

    /**
     * Holds the card fields that beforeAttributes and updateAttributes hold side by side. As a
     * data class, two instances are equal only when all five strings match.
     */
    data class Attributes(
        val companyName: String,
        val department: String,
        val postalCode: String,
        val address: String,
        val title: String,
    )
}
