/*
 * Fills a post in which a user shared a job-requirement link. It binds the person header, the
 * message with mentions, the link content without a click action, company tags and reactions, each
 * through its own injected binder. The class has the same shape as the shared-link row binder, but
 * it takes a UserSharedLinkOfRequirementPostItem and its own view holder type. AutoDisposable is
 * supplied by an AutoDisposeDelegate.
 */
package di.providers

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserSharedLinkOfRequirementPostItemViewHolder
import app.provider2.PostItemMessageBinder
import app.post.item.UserSharedLinkOfRequirementPostItem
import app.post.item2.CompanyTagsBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemPersonHeaderBinder

/**
 * 求人リンクを共有した投稿
 */
internal class PostDetailUserSharedLinkRequirementItemBinder(
    private val postItemHeaderPersonBinder: PostItemPersonHeaderBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val postItemSharedLinkDetailContentBinder: PostItemBinder2,
    private val companyTagBinder: CompanyTagsBinder,
    private val postItemReactionsBinder: PostItemBinder,
) : AutoDisposable by AutoDisposeDelegate() {

    fun bind(
        viewHolder: PostDetailUserSharedLinkOfRequirementPostItemViewHolder,
        postItem: UserSharedLinkOfRequirementPostItem,
    ) {
        postItemHeaderPersonBinder.bind(viewHolder.headerPersonArea.value, postItem)

        postDetailMessageBinder.bindMentions(viewHolder.messageHolder.value, postItem)
        // The link content and the company tags are both bound into the same contentArea, and the
        // tags go into its companyTagHolder.
        postItemSharedLinkDetailContentBinder.bindWithoutAction(viewHolder.contentArea.value, postItem)
        // Company tags are shown in full in the detail view (no line limit), as on the other link rows.
        companyTagBinder.bind(viewHolder.contentArea.value.companyTagHolder, postItem, true)
        // Reactions are bound last from the same postItem, into a separate reactionsArea.
        postItemReactionsBinder.bind(viewHolder.reactionsArea.value, postItem)
    }
}
