/*
 * Person-published shared link post that takes on many feed item roles. Its Banner, CommentItem
 * and StatusItem members are delegated to the objects passed in, and several interface properties
 * are mapped onto fields under other names.
 */
package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * withIndex copies the item, and copy reuses the same delegate instances, so the copy's banner,
 * comment and status members answer exactly as before.
 */
data class SharedLinkPostItem(
    val index: Int,
    override val postId: PostId,
    val header: FeedSource.Person,
    val subMessage: Option<MessageBody>,
    override val message: MentionableMessage,
    override val companyTags: List<CompanyTag>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val havingSharedLinkDetail: Banner,
    val commentable: CommentItem,
    val likeable: StatusItem,
) : PostItem(),
    PostIdItem,
    CountedItem,
    MessageItem,
    PersonSourceItem,
    MentionableItem,
    FlagItem,
    Banner by havingSharedLinkDetail,
    CommentItem by commentable,
    StatusItem by likeable,
    PinnedItem,
    SponsoredItem,
    PromotedItem,
    RecommendedItem,
    CompanyTagsItem {
    override val count2: Int get() = index
    override val publisher: FeedSource.Person get() = header
    override val bodies: Option<MessageBody> get() = subMessage
    /**
     * isFeatured reports isSharable and priority reports sharedCount, so a link shared 5 times has
     * priority 5.
     */
    override val isFeatured: Boolean get() = isSharable
    override val priority: Int get() = sharedCount

    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }
}
