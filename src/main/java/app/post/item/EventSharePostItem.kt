package app.post.item

import app.post.item.FeedItem.*
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.post.PostId
import core.option.Option
import app.post.item.PostItemContracts.CommentItem
import app.post.item.PostItemContracts.Commentable
import app.post.item.PostItemContracts.EventItem
import app.post.item.PostItemContracts.Header.PersonSource
import app.post.item.PostItemContracts.MessageBody
import app.post.item.PostItemContracts.MessageItem
import app.post.item.PostItemContracts.PersonSourceItem
import app.post.item.PostItemContracts.PostItemHeader
import app.post.item.PostItemContracts.PostItemMessage
import app.post.item.PostItemContracts.PostItemOrder
import app.post.item.PostItemContracts.PostItemPostId
import app.post.item.PostItemContracts.PromotedItem
import app.post.item.PostItemContracts.SponsoredItem

/**
 * A person's share of an event, with a comment preview: commentCount, firstComment and
 * hasMoreComment together describe the comment section.
 */
data class EventSharePostItem(
    val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val postKind: FeedItemType,
    val header: PersonSource,
    override val subMessage: Option<MessageBody>,
    val commentCount: Int,
    val firstComment: Option<CommentItem>,
    val hasMoreComment: Boolean,
    override val eventId: EventId,
) : PostItem(),
    PostItemPostId,
    PostItemHeader,
    PersonSourceItem,
    PostItemMessage,
    Commentable,
    MessageItem,
    PostItemOrder,
    SponsoredItem,
    PromotedItem,
    EventItem
{
    // Returns a copy with only the index changed, so every other field, including comment state,
    // is carried over unchanged.
    override fun withIndex(index: Int): PostItem = copy(index = index)

    // owner reports the stored postKind rather than a fixed type, so one class serves any
    // FeedItemType it is built with.
    override val owner: FeedItemType
        get() = postKind

    override val publisher: PersonSource
        get() = header

    override val priority: Int
        get() = index

    override val count: Int
        get() = commentCount

    override val comments: Option<CommentItem>
        get() = firstComment

    // Always true, whatever the other fields hold.
    override val isActive: Boolean get() = true
}
