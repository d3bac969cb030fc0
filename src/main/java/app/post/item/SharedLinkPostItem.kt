package app.post.item

import app.post.item.FeedItem.*
import core.option.Option
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * Several item roles delegate to the passed-in objects, so banner, comment and like behavior come
 * from those objects rather than from this class.
 */
data class SharedLinkPostItem(
    override val index: Int,
    override val postId: PostId,
    override val header: PersonSource,
    override val subMessage: Option<MessageBody>,
    override val message: MentionableMessage,
    override val companyTags: List<CompanyTag>,
    override val isSharable: Boolean,
    override val sharedCount: Int,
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
    /**
     * Delegates stay the same instances in the copy; only the index changes.
     */
    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }
}
