/*
 * Fills a shared-link post in the detail view from a SharedLinkPostItem. It binds the person
 * header, then the message with mentions, then the link content without a click action, then
 * company tags and reactions, and each part has its own injected binder. AutoDisposable is
 * implemented by delegation to an AutoDisposeDelegate.
 */
package di.providers

import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailSharedLinkPostItemViewHolder
import app.provider2.PostItemMessageBinder
import app.post.item.SharedLinkPostItem
import app.post.item2.CompanyTagsBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemPersonHeaderBinder

internal class PostDetailSharedLinkItemBinder(
    private val postItemHeaderPersonBinder: PostItemPersonHeaderBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val postItemSharedLinkDetailContentBinder: PostItemBinder2,
    private val companyTagBinder: CompanyTagsBinder,
    private val postItemReactionsBinder: PostItemBinder,
) : AutoDisposable by AutoDisposeDelegate() {

    /**
     * Every part is bound from the same postItem on each call, and the method keeps no state of
     * its own between calls.
     */
    fun bind(
        viewHolder: PostDetailSharedLinkPostItemViewHolder,
        postItem: SharedLinkPostItem,
    ) {
        postItemHeaderPersonBinder.bind(viewHolder.headerPersonArea.value, postItem)

        postDetailMessageBinder.bindMentions(viewHolder.messageHolder.value, postItem)
        // The content area bound here also holds the companyTagHolder that the tag binder writes
        // into next.
        postItemSharedLinkDetailContentBinder.bindWithoutAction(viewHolder.contentArea.value, postItem)
        // Company tags are shown in full in the detail view (no line limit), as on the other link rows.
        companyTagBinder.bind(viewHolder.contentArea.value.companyTagHolder, postItem, true)
        postItemReactionsBinder.bind(viewHolder.reactionsArea.value, postItem)
    }
}
