/*
 * Wraps one career-summary feed post as an immutable PostItem and exposes its fields through the
 * shared FeedItem interfaces, so generic feed code can read counts, comments and the publisher
 * without knowing this type. Every interface property is a plain getter over a constructor field,
 * so nothing is computed or cached. The item's position lives in a private index that outside code
 * reads only through count2 and replaces only through withIndex.
 */
package app.post.item

import core.option.Option
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class CareerSummaryPostItem(
    private val index: Int,
    override val postId: PostId,
    val postKind: FeedItemType,
    val subMessage: Option<FeedItem.MessageBody>,
    val header: FeedItem.FeedSource.Person,
    override val message: MentionableMessage,
    val careerSummary: String,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean,
) : PostItem(), FeedItem.PostIdItem, FeedItem.CountedItem,
    FeedItem.MessageItem, FeedItem.PersonSourceItem,
    FeedItem.MentionableItem,
    FeedItem.PinnedItem,
    FeedItem.SponsoredItem, FeedItem.CommentItem,
    FeedItem.StatusItem {

    /**
     * Since index is private, this getter is the only way code outside the class reads the item's
     * position in the list.
     */
    override val count2: Int get() = index

    override val bodies: Option<FeedItem.MessageBody>
        get() = subMessage

    override val publisher: FeedItem.FeedSource.Person
        get() = header

    /**
     * Interface names differ from the fields they expose: count is commentCount, statusCode is
     * likeCount, isExpanded is isAlreadyLiked, labels is likedPersonMessage and owner is postKind.
     */
    override val count: Int
        get() = commentCount

    override val statusCode: Int
        get() = likeCount

    override val comments: Option<FeedItem.Comment>
        get() = firstComment

    override val isExpanded: Boolean
        get() = isAlreadyLiked

    override val labels: Option<String>
        get() = likedPersonMessage

    override val owner: FeedItemType
        get() = postKind

    /**
     * Returns a copy with only the position changed, and every other field is carried over as data
     * class copy does.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
