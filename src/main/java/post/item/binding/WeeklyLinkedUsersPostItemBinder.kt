/*
 * Binds the weekly linked-users row: the system header, the message, the new and total linked-user
 * counts, and up to three user rows, taken from linked users first and then from friends. A
 * preview-all link opens the post and then logs a code. A tap anywhere on the row opens the post,
 * and the impression is reported once the container is seen.
 */
package post.item.binding

import androidx.core.view.isGone
import app.action2.ActionId
import app.post.item.PostItemListener
import app.post.item.WeeklyLinkedUsersPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostItemUserListContext
import app.post.item2.PostMessageBinder
import app.ui3.UserItemViewHolder
import app.view.setupImpressionTracking
import core.option.Some
import kotlin.math.max
import net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder
import postactions.CardPostItemActions

class WeeklyLinkedUsersPostItemBinder(
    val headerSystemBinder: PostItemIconTitleTimeBinder,
    val messageBinder: PostMessageBinder,
    val listActions: CardPostItemActions,
    val weeklyLinkedUsersContentBinder: PostItemUserListContext,
    val impressionLogger: PostItemListener,
) {
    fun bind(viewHolder: WeeklyLinkedUsersPostItemViewHolder, postItem: WeeklyLinkedUsersPostItem) {
        viewHolder.itemView.setOnClickListener { listActions.openPost(postItem.postId) }

        headerSystemBinder.bind(viewHolder.headerSystemArea, postItem)
        messageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)

        viewHolder.contentArea.linkedUsers.run {
            newLinkedUserCount.text = postItem.newLinkedUserCount.toString()
            totalLinkedUserCount.text = postItem.totalLinkedUserCount.toString()
            // Children left from a recycled row are removed, so the three slots are rebuilt rather
            // than appended to.
            networkConnectUsers.removeAllViews()

            val maxShowCount = 3
            postItem.linkedUsers.take(maxShowCount).forEach {
                val userViewHolder = UserItemViewHolder(networkConnectUsers)
                weeklyLinkedUsersContentBinder.userListItemViewBinder.bindItem(userViewHolder, it, Some(ActionId(111010501)))
                networkConnectUsers.addView(userViewHolder.view)
            }
            // the remaining slots are filled with friends
            postItem.friends.take(max(0, maxShowCount - postItem.linkedUsers.size)).forEach {
                val userViewHolder = UserItemViewHolder(networkConnectUsers)
                // Friends are bound with a different ActionId than linked users.
                weeklyLinkedUsersContentBinder.userListItemViewBinder.bindItem(userViewHolder, it, Some(ActionId(111010502)))
                networkConnectUsers.addView(userViewHolder.view)
            }

            // This depends on newLinkedUserCount, not on the list sizes: a count of 4 shows the
            // link and 3 hides it, whatever the lists hold.
            previewAllLink.isGone = postItem.newLinkedUserCount <= maxShowCount
            previewAllLink.setOnClickListener {
                weeklyLinkedUsersContentBinder.postItemListActions.openPost(postItem.postId)
                // Logged after the post is opened.
                weeklyLinkedUsersContentBinder.actionLogger.logIntCode(111010503)
            }
        }


        viewHolder.itemView.setupImpressionTracking(viewHolder.container) { impressionLogger.onPostItem(postItem) }
    }
}
