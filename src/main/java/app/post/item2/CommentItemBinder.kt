/*
 * Shows the comment button area only for comment items and hides the whole view for any other
 * item. A tap logs the action id when one is present and then opens the post's comments.
 */
package app.post.item2

import android.view.View
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.post.item.FeedItem
import app.post.item.FeedItem.CommentItem
import app.post.view.CommentItemViews
import postactions.PostItemActions
import core.option.Option

class CommentItemBinder(
    val postItemActions: PostItemActions,
    val actionLogger: ActionLogger
) {
    fun bind(viewHolder: CommentItemViews, postItem: FeedItem, actionId: Option<ActionId>?) {
        if (postItem is CommentItem) {
            viewHolder.itemView.visibility = View.VISIBLE
            viewHolder.commentButton.setOnClickListener {
                actionId?.getOrNull()?.let { actionLogger.logActionId(it.value) }
                postItemActions.openPostComments((postItem as FeedItem.PostIdItem).postId)
            }
            // The bottom border shows only when the count is non-zero. For example, it is hidden
            // at 0 and shown at 3.
            viewHolder.borderBottom.visibility = if (postItem.count != 0) View.VISIBLE else View.GONE
        } else {
            viewHolder.itemView.visibility = View.GONE
        }
    }
}
