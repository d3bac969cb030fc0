/*
 * Models a feed post about a past career card entry. It carries the card, its career date range,
 * the updater's company details, like and comment state, and an optional first comment. Generic
 * feed interfaces read these fields through overridden properties that only forward to constructor
 * values, so code written against those interfaces sees comment count, like count and liked state
 * under other names.
 */
package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import java.util.Date

data class PastCardAddPostItem(
    val index: Int,
    override val postId: PostId,
    val postKind: FeedItemType,
    val subMessage: Option<MessageBody>,
    val header: FeedSource.Person,
    override val message: MentionableMessage,
    override val cardImage: CardImage,
    override val personId: PersonId,
    override val cardId: CardId,
    val careerDateFrom: Date,
    val careerDateTo: Date,
    val updaterCompanyName: String,
    val updaterDepartment: String,
    val updaterTitle: String,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean
): PostItem(), PostIdItem, CountedItem, MessageItem, PersonSourceItem, MentionableItem,
            PinnedItem, SponsoredItem, CommentItem, StatusItem, PersonFeedItem {
    override val bodies: Option<MessageBody>
        get() = subMessage
    override val publisher: FeedSource.Person
        get() = header
    /**
     * Exposes the card image under a second name; it returns the same object as cardImage.
     */
    val postedAt: CardImage
        get() = cardImage
    /**
     * Interface readers get commentCount as count, likeCount as statusCode and isAlreadyLiked as
     * isExpanded, so changing any of these mappings changes what shared feed code shows.
     */
    override val count: Int
        get() = commentCount
    override val count2: Int
        get() = index
    override val statusCode: Int
        get() = likeCount
    override val comments: Option<Comment>
        get() = firstComment
    override val isExpanded: Boolean
        get() = isAlreadyLiked
    override val labels: Option<String>
        get() = likedPersonMessage
    override val owner: FeedItemType
        get() = postKind

    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }
}
