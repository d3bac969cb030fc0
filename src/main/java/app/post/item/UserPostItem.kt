/*
 * Holds one user post in the feed and presents it through many FeedItem interfaces. Interface
 * members are answered from differently named constructor fields, for example statusCode reads
 * likeCount and isExpanded reads isAlreadyLiked. Because this is a data class, equality includes
 * index, so the same post at two positions compares unequal.
 */
package app.post.item

import core.option.Option
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class UserPostItem(
    val index: Int,
    override val postId: PostId,
    val postKind: FeedItemType,
    val subMessage: Option<FeedItem.MessageBody>,
    val header: FeedItem.FeedSource.Person,
    override val message: MentionableMessage,
    val image: Option<FeedItem.Image>,
    val likeCount: Int,
    val isAlreadyLiked: Boolean,
    val isSharable: Boolean,
    val sharedCount: Int,
    val commentCount: Int,
    val likedPersonMessage: Option<String>,
    val firstComment: Option<FeedItem.Comment>,
    val hasMoreComment: Boolean,
) : PostItem(),
    FeedItem.PostIdItem,
    FeedItem.CountedItem,
    FeedItem.MessageItem,
    FeedItem.PersonSourceItem,
    FeedItem.MentionableItem,
    FeedItem.FlagItem,
    FeedItem.CommentItem,
    FeedItem.StatusItem,
    FeedItem.PinnedItem,
    FeedItem.SponsoredItem,
    FeedItem.PromotedItem,
    FeedItem.RecommendedItem,
    FeedItem.ImageItem {
    /**
     * Each getter re-exposes a field, so changing a field changes what the matching interface
     * member reports.
     */
    override val count2: Int get() = index
    override val owner: FeedItemType get() = postKind
    override val bodies: Option<FeedItem.MessageBody> get() = subMessage
    override val publisher: FeedItem.FeedSource.Person get() = header
    override val images: Option<FeedItem.Image> get() = image
    override val statusCode: Int get() = likeCount
    override val isExpanded: Boolean get() = isAlreadyLiked
    override val isFeatured: Boolean get() = isSharable
    override val priority: Int get() = sharedCount
    override val count: Int get() = commentCount
    override val labels: Option<String> get() = likedPersonMessage
    override val comments: Option<FeedItem.Comment> get() = firstComment

    /**
     * Returns a new item differing only in index; the receiver is unchanged, so callers must keep
     * the returned value.
     */
    override fun withIndex(index: Int): PostItem {
        return this.copy(index = index)
    }
}
