/*
 * A feed post item for a company-published shared link that fills many feed-item roles at once.
 * Banner, StatusItem and CommentItem calls are forwarded to the wrapped constructor values, while
 * the remaining interface properties are mapped onto this class's own fields.
 */
package app.post.item

import app.post.item.FeedItem.*
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class CompanySharedLinkOfRequirementPostItem(
    val index: Int,
    override val postId: PostId,
    val header: FeedSource.Company,
    override val message: MentionableMessage,
    override val companyTags: List<CompanyTag>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val havingSharedLinkDetail: Banner,
    val likeable: StatusItem,
    val commentable: CommentItem,
) : app.post.item.PostItem(),
    CompanySourceItem,
    MentionableItem,
    CountedItem,
    PostIdItem,
    Banner by havingSharedLinkDetail,
    CompanyTagsItem,
    StatusItem by likeable,
    CommentItem by commentable,
    FlagItem,
    PinnedItem {
    /**
     * Reports the feed position held in index, so it changes only through withIndex.
     */
    override val count2: Int get() = index
    override val publisher: FeedSource.Company get() = header
    /**
     * isSharable doubles as the featured flag, so a sharable post is always featured.
     */
    override val isFeatured: Boolean get() = isSharable
    /**
     * The shared count is reused as priority, for example 12 shares gives priority 12.
     */
    override val priority: Int get() = sharedCount

    /**
     * Returns a new copy with only the index replaced and leaves this instance unchanged.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
