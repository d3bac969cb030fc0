package post.item.binding

import app.post.item.PostItemListener
import app.post.item.UserPostItem
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
import app.post.item2.PostCommentBinder
import app.post.item2.PostDeliveredReasonBinder
import app.post.item2.PostItemBinder
import app.post.item2.PostItemPersonHeaderBinder
import app.post.item2.PostMessageBinder
import app.post.item2.SubContentImageBinder
import postactions.CardPostItemActions

/**
 * Groups the binders and handlers a person post item needs, so they travel as one constructor
 * argument.
 */
class PostItemBinderDependencies(
    val subMessageBinder: PostDeliveredReasonBinder,
    val headerPersonBinder: PostItemPersonHeaderBinder,
    val mentionableMessageBinder: PostMessageBinder,
    val reactionsBinder: PostItemBinder,
    val commentBinder: PostCommentBinder,
    val subContentImageBinder: SubContentImageBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
) {
    /**
     * Binds a person's post: why it is delivered, the person header, the message, the attached
     * image, the reactions and the first comment. A tap opens the post; the impression is reported
     * once the row is seen. Every area is set on each bind, since rows are recycled.
     */
    fun bind(viewHolder: UserPostItemViewHolder, postItem: UserPostItem) {
        viewHolder.itemView.setOnClickListener { listActions.openPost(postItem.postId) }
        subMessageBinder.bind(viewHolder.subMessage, postItem)
        headerPersonBinder.bind(viewHolder.headerPersonArea, postItem)
        mentionableMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        subContentImageBinder.bind(viewHolder.subContentArea, postItem)
        reactionsBinder.bind(viewHolder.reactionsArea, postItem)
        commentBinder.bind(viewHolder.commentItemArea, postItem)
        setupImpressionTracking(viewHolder.itemView, viewHolder.container, PostItemImpressionLambda(this, postItem))
    }
}
