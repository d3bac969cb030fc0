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

/**
 * Binds a shared-link post into the detail view holder, delegating each area to its own binder;
 * disposal comes from the AutoDisposeDelegate.
 */
class PostDetailSharedLinkItemBinder(
    private val postItemHeaderPersonBinder: PostItemPersonHeaderBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val postItemSharedLinkDetailContentBinder: PostItemBinder2,
    private val companyTagBinder: CompanyTagsBinder,
    private val postItemReactionsBinder: PostItemBinder,
) : AutoDisposable by AutoDisposeDelegate() {

    fun bind(
        viewHolder: PostDetailSharedLinkPostItemViewHolder,
        postItem: SharedLinkPostItem,
    ) {
        postItemHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)

        postDetailMessageBinder.bindMentions(viewHolder.messageHolder, postItem)
        // Content is bound without its action, so the link area carries no click behaviour here.
        postItemSharedLinkDetailContentBinder.bindWithoutAction(viewHolder.contentArea, postItem)
        // Company tags sit inside the content area and scroll horizontally in the detail view
        // rather than wrapping.
        companyTagBinder.bind(viewHolder.contentArea.companyTagHolder, postItem, needHorizontalScroll = true)
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
    }
}
