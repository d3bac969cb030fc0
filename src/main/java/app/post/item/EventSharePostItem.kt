/*
 * Feed entry for a person sharing an event. Each override returns one constructor field: postKind
 * as owner, header as publisher, commentCount as count, firstComment as comments and subMessage as
 * bodies. The index also serves as priority and changes only through withIndex, which copies every
 * other field unchanged.
 */
package app.post.item

import app.post.item.FeedItem.*
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.post.PostId
import core.option.Option

data class EventSharePostItem(
    val index: Int,
    override val postId: PostId,
    override val message: MentionableMessage,
    val postKind: FeedItemType,
    val header: FeedSource.Person,
    val subMessage: Option<MessageBody>,
    val commentCount: Int,
    val firstComment: Option<Comment>,
    val hasMoreComment: Boolean,
    override val eventId: EventId,
) : PostItem(),
    PostIdItem,
    PersonSourceItem,
    MentionableItem,
    CommentItem,
    MessageItem,
    SponsoredItem,
    PromotedItem,
    EventItem
{
    override val bodies: Option<MessageBody> get() = subMessage

    override fun withIndex(index: Int): PostItem = copy(index = index)

    override val owner: FeedItemType
        get() = postKind

    override val publisher: FeedSource.Person
        get() = header

    val priority: Int
        get() = index

    override val count: Int
        get() = commentCount

    override val comments: Option<Comment>
        get() = firstComment

    // Always true here, while the like entry returns false, because a share carries its own
    // comments.
    override val isActive: Boolean get() = true
}
