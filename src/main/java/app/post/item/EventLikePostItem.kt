package app.post.item

import app.post.item.FeedItem.*
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.post.PostId
import core.option.Option

/**
 * Unlike the share items, this item has no comment, like or owner data; it only pairs a person
 * header with an event.
 */
data class EventLikePostItem(
    val index: Int,
    override val postId: PostId,
    val header: FeedSource.Person,
    val subMessage: Option<MessageBody>,
    override val eventId: EventId,
) : PostItem(),
    PostIdItem,
    PersonSourceItem,
    MessageItem,
    EventItem
{
    override val bodies: Option<MessageBody> get() = subMessage

    // Sort priority is the item's position in the list, so it changes whenever withIndex assigns a
    // new index.
    val priority: Int get() = index

    override fun withIndex(index: Int): PostItem = copy(index = index)

    override val publisher: FeedSource.Person
        get() = header

    // A like has no comment section: no comment count, and the shared event shows as inactive
    // (no bottom border).
    override val count: Int get() = 0

    override val isActive: Boolean get() = false
}
