package post.item.binding

import app.post.item.CompanyPostItem
import app.post.item.PostItemListener
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import app.post.item2.PostCommentBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemCompanyHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.SubContentImageBinder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import postactions.CardPostItemActions

/**
 * Disposal is delegated through AutoDisposeDelegate, which is given the company header binder.
 */
class CompanyPostItemBinder(
    val headerCompanyBinder: PostItemCompanyHeaderBinder,
    val mentionableMessageBinder: PostMessageBinder,
    val subContentImageBinder: SubContentImageBinder,
    val reactionsBinder: PostItemBinder,
    val commentBinder: PostCommentBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
) : AutoDisposable by AutoDisposeDelegate(headerCompanyBinder) {
    /**
     * Binds a company's post: the company header, the message, the attached image, the reactions
     * and the first comment. A tap opens the post (R8 app/chat/listeners/ClickHandler case 20); the
     * impression is reported once the row is seen.
     */
    fun bind(viewHolder: CompanyPostItemViewHolder, postItem: CompanyPostItem) {
        viewHolder.itemView.setOnClickListener { listActions.openPost(postItem.postId) }
        headerCompanyBinder.bind(viewHolder.headerCompanyArea, postItem)
        mentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        subContentImageBinder.bind(viewHolder.subContentArea, postItem)
        reactionsBinder.bind(viewHolder.reactionsArea, postItem)
        commentBinder.bind(viewHolder.commentItemArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container, CompanyPostImpressionTask(this, postItem))
    }
}
