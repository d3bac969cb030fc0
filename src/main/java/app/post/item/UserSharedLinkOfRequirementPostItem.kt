/*
 * Holds a feed post that shares a link and carries company tags. Banner, status and comment
 * members are delegated to the supplied havingSharedLinkDetail, likeable and commentable objects.
 * The count2, publisher, isFeatured and priority members are read from its own fields. withIndex
 * copies with a new index and reuses the same delegate instances.
 */
package app.post.item

import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

data class UserSharedLinkOfRequirementPostItem(
    val index: Int,
    override val postId: PostId,
    val header: FeedItem.FeedSource.Person,
    override val message: MentionableMessage,
    override val companyTags: List<FeedItem.CompanyTag>,
    val isSharable: Boolean,
    val sharedCount: Int,
    val havingSharedLinkDetail: FeedItem.Banner,
    private val likeable: FeedItem.StatusItem,
    private val commentable: FeedItem.CommentItem,
) : PostItem(), FeedItem.PostIdItem, FeedItem.CountedItem, FeedItem.PersonSourceItem, FeedItem.MentionableItem, FeedItem.Banner by havingSharedLinkDetail,
    FeedItem.CompanyTagsItem, FeedItem.StatusItem by likeable, FeedItem.CommentItem by commentable, FeedItem.FlagItem, FeedItem.PinnedItem, FeedItem.SponsoredItem, FeedItem.PromotedItem, FeedItem.RecommendedItem {
    override val count2: Int get() = index
    override val publisher: FeedItem.FeedSource.Person get() = header
    override val isFeatured: Boolean get() = isSharable
    override val priority: Int get() = sharedCount


    override fun withIndex(index: Int): PostItem {
        return copy(index = index)
    }

    /**
     * Lists every constructor field, private delegates included, so a newly added field shows up
     * only if written in here.
     */
    override fun toString(): String {
        return "UserSharedLinkOfRequirementPostItem(index=$index, postId=$postId, header=$header, message=$message, companyTags=$companyTags, isSharable=$isSharable, sharedCount=$sharedCount, havingSharedLinkDetail=$havingSharedLinkDetail, likeable=$likeable, commentable=$commentable)"
    }
}
