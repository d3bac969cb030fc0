/*
 * Represents a company-published feed post as a PostItem that satisfies the FeedItem interfaces
 * partly from its own fields and partly by reading through two wrapped objects. Like-related
 * values come from likeable and comment-related values from commentable at each access, so this
 * item reflects whatever those objects report. The position is kept in a private index, read via
 * count2 and replaced via withIndex.
 */
package app.post.item

import core.option.Option
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class CompanyPostItem(
    private val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.Company,
    override val message: MentionableMessage,
    val image: Option<FeedItem.Image>,
    private val likeable: FeedItem.StatusItem,
    private val commentable: FeedItem.CommentItem,
    val isSharable: Boolean,
    val sharedCount: Int
) : PostItem(), FeedItem.PostIdItem, FeedItem.CountedItem,
    FeedItem.CompanySourceItem, FeedItem.MentionableItem,
    FeedItem.ImageItem, FeedItem.FlagItem, FeedItem.PinnedItem,
    FeedItem.StatusItem, FeedItem.CommentItem {

    override val count2: Int get() = index

    override val publisher: FeedItem.FeedSource.Company
        get() = header

    /**
     * count, comments and owner are all read from commentable, so this item's comment data is
     * whatever commentable holds.
     */
    override val count: Int
        get() = commentable.count

    override val images: Option<FeedItem.Image>
        get() = image

    override val isFeatured: Boolean
        get() = isSharable

    /**
     * statusCode, isExpanded and labels are delegated to likeable rather than stored in this
     * class.
     */
    override val statusCode: Int
        get() = likeable.statusCode

    override val comments: Option<FeedItem.Comment>
        get() = commentable.comments

    override val isExpanded: Boolean
        get() = likeable.isExpanded

    override val labels: Option<String>
        get() = likeable.labels

    /**
     * priority reports how many times the post was shared, and isFeatured above reports whether it
     * can be shared.
     */
    override val priority: Int
        get() = sharedCount

    override val owner: FeedItemType
        get() = commentable.owner

    /**
     * The copy keeps the same likeable and commentable references, so the re-indexed item still
     * reads through to them.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
