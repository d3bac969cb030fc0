package app.post.item

import core.option.Option
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * Feed post written by a person. Every field is passed in from outside; the item holds no state of
 * its own and nothing in it changes after construction.
 */
data class UserPostItem(
    override val index: Int,
    override val postId: PostId,
    override val postKind: FeedItemType,
    override val subMessage: Option<FeedItem.MessageBody>,
    override val header: FeedItem.FeedSource.Person,
    override val message: MentionableMessage,
    override val image: Option<FeedItem.Image>,
    override val likeCount: Int,
    override val isAlreadyLiked: Boolean,
    override val isSharable: Boolean,
    override val sharedCount: Int,
    override val commentCount: Int,
    override val likedPersonMessage: Option<String>,
    override val firstComment: Option<FeedItem.Comment>,
    override val hasMoreComment: Boolean,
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
     * Returns a copy at the new position and leaves this instance as it was, so an item already in
     * a list keeps its old index.
     */
    override fun withIndex(index: Int): PostItem {
        return this.copy(index = index)
    }
}
