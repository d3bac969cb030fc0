package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemBinder2
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.CompanyTagsBinder
import postactions.CardPostItemActions
import app.post.item.SharedLinkPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder

/**
 * Plain bundle of the shared binders, actions and impression logger, so post item binders can take
 * one dependency and not eight.
 */
class PostItemBinderHolder(
    val postItemSubMessageBinder: PostDeliveredReasonBinder,
    val postHeaderPersonBinder: PostItemPersonHeaderBinder,
    val postItemMentionableMessageBinder: PostMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemBinder2,
    val companyTagBinder: CompanyTagsBinder,
    val postItemReactionsBinder: PostItemBinder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener,
) {
    /**
     * Binds a person's shared link (PostItemsAdapter's shared link row, whose holder has the person header and the
     * sub message): why it is delivered, the person header, the message, the link preview with the companies
     * tagged on it (one line in the list), and the reactions. A tap opens the post; the impression is reported
     * once the row is seen.
     */
    fun bind(viewHolder: SharedLinkPostItemViewHolder, postItem: SharedLinkPostItem) {
        viewHolder.itemView.setOnClickListener { postItemListActions.openPost(postItem.postId) }
        postItemSubMessageBinder.bind(viewHolder.subMessage, postItem)
        postHeaderPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        postItemMentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        postItemSharedLinkDetailContentBinder.bind(viewHolder.contentArea, postItem)
        companyTagBinder.bind(viewHolder.contentArea.companyTagHolder, postItem, false)
        postItemReactionsBinder.bind(viewHolder.reactionsArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { postItemImpressionLogger.onPostItem(postItem) }
    }
}
