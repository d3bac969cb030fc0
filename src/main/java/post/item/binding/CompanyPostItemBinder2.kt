package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.CompanyTagsBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions
import app.post.item.CompanySharedLinkPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.CompanySharedLinkItemViewHolder

/**
 * Groups the binders for a company post row. Disposables it is handed are tied to this object
 * through the AutoDisposeDelegate, not to any single view.
 */
class CompanyPostItemBinder2(
    val postHeaderCompanyBinder: PostItemCompanyHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemBinder2,
    val companyTagBinder: CompanyTagsBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate() {
    /**
     * Binds a company's shared link: the company header, the message, the link preview with the
     * companies tagged on it (one line in the list), and the reactions. A tap opens the post; the
     * impression is reported once the row is seen.
     */
    fun bind(viewHolder: CompanySharedLinkItemViewHolder, postItem: CompanySharedLinkPostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postHeaderCompanyBinder.bind(viewHolder.headerCompanyArea, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        postItemSharedLinkDetailContentBinder.bind(viewHolder.contentArea, postItem)
        companyTagBinder.bind(viewHolder.contentArea.companyTagHolder, postItem, false)
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}
