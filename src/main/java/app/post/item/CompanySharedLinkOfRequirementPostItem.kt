package app.post.item

import app.post.item.FeedItem.*
import app.post.item.PostItemProperty.Commentable
import app.post.item.PostItemProperty.CompanyTag
import app.post.item.PostItemProperty.FeedSource
import app.post.item.PostItemProperty.Likeable
import app.post.item.PostItemProperty.PostItemCounter
import app.post.item.PostItemProperty.PostItemHeader
import app.post.item.PostItemProperty.PostItemIndex
import app.post.item.PostItemProperty.PostItemMessage
import app.post.item.PostItemProperty.PostItemOrder
import app.post.item.PostItemProperty.PostItemPostId
import app.post.item.PostItemProperty.PostItemView
import app.post.item.PostItemProperty.SharedLinkDetail
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

/**
 * Feed post for a company's shared link with requirement content; link details, liking and
 * commenting are delegated to the wrapped objects.
 */
data class CompanySharedLinkOfRequirementPostItem(
    override val index: Int,
    override val postId: PostId,
    override val header: FeedSource.PostHeader,
    override val message: MentionableMessage,
    override val companyTags: List<CompanyTag>,
    override val isSharable: Boolean,
    override val sharedCount: Int,
    val havingSharedLinkDetail: SharedLinkDetail,
    val likeable: Likeable,
    val commentable: Commentable,
) : app.post.item.PostItem(),
    PostItemHeader,
    PostItemMessage,
    PostItemIndex,
    PostItemPostId,
    SharedLinkDetail by havingSharedLinkDetail,
    PostItemCounter,
    Likeable by likeable,
    Commentable by commentable,
    PostItemView,
    PostItemOrder {
    /**
     * Only index changes; the delegates are shared, so the copy behaves the same for links, likes
     * and comments.
     */
    override fun withIndex(index: Int): PostItem = copy(index = index)
}
