/*
 * Models feed posts that point at one FenraBex requirement, in two variants that differ only in
 * the fixed tracking code and route kind they report. Both variants carry the same fields, store
 * their feed position in index, expose it as count2 and return their header as the System2 source.
 * Code holding a RequirementPostItem can read every shared field from the sealed parent and needs
 * to branch on the variant only for the variant's own members.
 */
package app.post.item

import app.action2.ActionId
import app.company.vp.CompanyLogo
import app.tallarex.RouteKind
import core.option.Option
import image.loadable.LoadableImage
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.post.PostId

sealed class RequirementPostItem : PostItem(), FeedItem.MentionableItem, FeedItem.PostIdItem, FeedItem.System2SourceItem, FeedItem.CountedItem {
    abstract val fenraBexId: FenraBexId
    abstract val fenraBexTitle: String
    abstract val companyIcon: CompanyLogo
    abstract val companyName: String
    abstract val trackingCode: ActionId
    abstract val postType: RouteKind
    abstract val publishedUrl: String
    /**
     * The image is an Option, so a post may carry no image at all.
     */
    abstract val image: Option<LoadableImage>

    data class Targeting(
        val index: Int,
        override val postId: PostId,
        override val fenraBexId: FenraBexId,
        override val publishedUrl: String,
        override val image: Option<LoadableImage>,
        override val fenraBexTitle: String,
        override val companyIcon: CompanyLogo,
        override val companyName: String,
        override val message: MentionableMessage,
        val header: FeedItem.FeedSource.System2
    ) : RequirementPostItem() {
        // This value is fixed: every Targeting item reports this tracking code and TargetingPost,
        // whatever data it was built from.
        override val trackingCode: ActionId = ActionId(200090001)
        override val postType: RouteKind = RouteKind.TargetingPost
        // Only index is swapped, so count2 on the copy returns the new position; for example,
        // withIndex(4).count2 is 4.
        override fun withIndex(index: Int): PostItem = copy(index = index)
        override val count2: Int get() = index
        override val source: FeedItem.FeedSource.System2 get() = header
    }

    data class FollowedCompany(
        val index: Int,
        override val postId: PostId,
        override val fenraBexId: FenraBexId,
        override val publishedUrl: String,
        override val image: Option<LoadableImage>,
        override val fenraBexTitle: String,
        override val companyIcon: CompanyLogo,
        override val companyName: String,
        override val message: MentionableMessage,
        val header: FeedItem.FeedSource.System2
    ) : RequirementPostItem() {
        /**
         * These constants are the only members whose values differ between the two variants when
         * both are built from the same field data.
         */
        override val trackingCode: ActionId = ActionId(200110002)
        override val postType: RouteKind = RouteKind.FollowedCompanyPost
        override fun withIndex(index: Int): PostItem = copy(index = index)
        override val count2: Int get() = index
        override val source: FeedItem.FeedSource.System2 get() = header
    }
}
