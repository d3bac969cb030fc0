/*
 * A feed post item for a company's shared link. It forwards Banner, StatusItem and CommentItem to
 * the values passed in. It answers the company-source, counted, featured and priority roles from
 * its own fields.
 */
package app.post.item

import app.post.item.FeedItem.*
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class CompanySharedLinkPostItem(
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
     * The feed position comes straight from index, which the copy in withIndex replaces.
     */
    override val count2: Int get() = index
    override val publisher: FeedSource.Company get() = header
    /**
     * isFeatured is simply isSharable, so a post that cannot be shared is never featured.
     */
    override val isFeatured: Boolean get() = isSharable
    /**
     * Priority equals sharedCount, for example 5 shares gives priority 5.
     */
    override val priority: Int get() = sharedCount

    /**
     * The copy keeps the same delegate objects and changes only the index.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
