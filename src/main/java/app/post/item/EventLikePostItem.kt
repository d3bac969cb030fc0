package app.post.item

import app.post.item.FeedItem.*
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.post.PostId
import core.option.Option
import app.post.item.PostItemContracts.EventItem
import app.post.item.PostItemContracts.Header.PersonSource
import app.post.item.PostItemContracts.MessageItem
import app.post.item.PostItemContracts.PersonSourceItem
import app.post.item.PostItemContracts.PostItemHeader
import app.post.item.PostItemContracts.PostItemMessage

/**
 * Unlike the share items, this item has no comment, like or owner data; it only pairs a person
 * header with an event.
 */
data class EventLikePostItem(
    val index: Int,
    override val postId: PostId,
    val header: PersonSource,
    override val subMessage: Option<PostItemContracts.MessageBody>,
    override val eventId: EventId,
) : PostItem(),
    PostItemHeader,
    PersonSourceItem,
    PostItemMessage,
    MessageItem,
    EventItem
{
    // Sort priority is the item's position in the list, so it changes whenever withIndex assigns a
    // new index.
    override val priority: Int get() = index

    override fun withIndex(index: Int): PostItem = copy(index = index)

    override val publisher: PersonSource
        get() = header
}
