package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.CompanyTagsBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.PostMessageBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions
import app.post.item.CompanySharedLinkOfRequirementPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.CompanySharedLinkOfRequirementItemViewHolder

/**
 * Disposal is delegated to an AutoDisposeDelegate built with no arguments.
 */
class SharedLinkPostItemBinder(
    val headerCompanyBinder: PostItemCompanyHeaderBinder,
    val mentionableMessageBinder: PostMessageBinder,
    val sharedLinkDetailContentBinder: PostItemBinder2,
    val companyTagBinder: CompanyTagsBinder,
    val reactionsBinder: PostItemBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate() {
    /**
     * Binds a company's shared link to a hiring requirement (PostItemsAdapter's company shared link of requirement
     * row, whose holder has the company header): the company header, the message, the link preview with the
     * companies tagged on it (one line in the list), and the reactions. A tap opens the post; the impression is
     * reported once the row is seen.
     */
    fun bind(viewHolder: CompanySharedLinkOfRequirementItemViewHolder, postItem: CompanySharedLinkOfRequirementPostItem) {
        viewHolder.itemView.setOnClickListener { listActions.openPost(postItem.postId) }
        headerCompanyBinder.bind(viewHolder.headerCompanyArea, postItem)
        mentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        sharedLinkDetailContentBinder.bind(viewHolder.contentArea, postItem)
        companyTagBinder.bind(viewHolder.contentArea.companyTagHolder, postItem, false)
        reactionsBinder.bind(viewHolder.reactionsArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { impressionLogger.onPostItem(postItem) }
    }
}
