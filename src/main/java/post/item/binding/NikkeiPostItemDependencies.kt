package post.item.binding

import app.post.item.PostItemListener
import app.post.item2.PostItemListAdapter
import app.post.item2.PostItemPeriodBinder
import app.post.item2.PostItemViewHolder2
import app.post.item2.PostMessageBinder
import postactions.CardPostItemActions
import app.post.item.NikkeiPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder

/**
 * Groups the binders, actions and logger used for Nikkei post items.
 */
class NikkeiPostItemDependencies(
    val headerNikkeiBinder: PostItemPeriodBinder,
    val messageBinder: PostMessageBinder,
    val listActions: CardPostItemActions,
    val beforeLinkContentBinder: PostItemViewHolder2,
    val afterLinkContentBinder: PostItemListAdapter,
    val impressionLogger: PostItemListener,
) {
    /**
     * Binds a news post: the period header, the message and, by the account's link state, the companies' articles
     * or (before the link) their names with the link button, as the post detail does. A tap opens the post; the
     * impression is reported once the row is seen.
     */
    fun bind(viewHolder: NikkeiPostItemViewHolder, postItem: NikkeiPostItem) {
        viewHolder.itemView.setOnClickListener { listActions.openPost(postItem.postId) }
        headerNikkeiBinder.bind(viewHolder.headerNikkeiHolder.value, postItem)
        messageBinder.bindMessage(viewHolder.messageAreaHolder.value, postItem.message, false)
        viewHolder.apply(postItem.isNikkeiAccountLinked)
        if (postItem.isNikkeiAccountLinked) {
            afterLinkContentBinder.bindCompanies(viewHolder.colors, postItem.companies, postItem.deliveryPeriodKind, null)
        } else {
            beforeLinkContentBinder.bindBeforeLink(viewHolder.styles, postItem.companies)
        }
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) { impressionLogger.onPostItem(postItem) }
    }
}
