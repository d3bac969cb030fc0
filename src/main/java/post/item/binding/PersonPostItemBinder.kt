package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.CompanyTagsBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions
import app.post.item.UserSharedLinkOfRequirementPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.UserSharedLinkOfRequirementItemViewHolder

/**
 * Disposal is delegated to an AutoDisposeDelegate built with no arguments.
 */
class PersonPostItemBinder(
    val headerPersonBinder: PostItemPersonHeaderBinder,
    val mentionableMessageBinder: PostMessageBinder,
    val sharedLinkDetailContentBinder: PostItemBinder2,
    val companyTagBinder: CompanyTagsBinder,
    val reactionsBinder: PostItemBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate() {
    /**
     * Binds a person's shared link to a hiring requirement: the person header, the message, the
     * link preview with the companies tagged on it (one line in the list), and the reactions. A tap
     * opens the post; the impression is reported once the row is seen.
     */
    fun bind(viewHolder: UserSharedLinkOfRequirementItemViewHolder, postItem: UserSharedLinkOfRequirementPostItem) {
        viewHolder.itemView.setOnClickListener { listActions.openPost(postItem.postId) }
        headerPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        mentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        sharedLinkDetailContentBinder.bind(viewHolder.contentArea, postItem)
        companyTagBinder.bind(viewHolder.contentArea.companyTagHolder, postItem, false)
        reactionsBinder.bind(viewHolder.reactionsArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { impressionLogger.onPostItem(postItem) }
    }
}
