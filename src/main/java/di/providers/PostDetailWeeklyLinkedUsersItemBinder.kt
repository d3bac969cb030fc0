package di.providers

import app.action2.ActionId
import app.actionlog.ActionLogger
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import option.some
import app.mention.PostCommentActions
import app.provider2.PostItemMessageBinder
import app.post.item.WeeklyLinkedUsersPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import app.ui3.BorderlessItemViewHolder
import app.ui3.UserItemRenderer
import viewutil.setVisible

/**
 * 新しくつながったユーザーの投稿
 */
class PostDetailWeeklyLinkedUsersItemBinder(
    private val postHeaderSystemBinder: PostItemIconTitleTimeBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val postDetailActions: PostCommentActions,
    private val userListItemViewBinder: UserItemRenderer,
    private val actionLogger: ActionLogger,
) {
    fun bind(
        viewHolder: PostDetailWeeklyLinkedUsersPostItemViewHolder,
        postItem: WeeklyLinkedUsersPostItem,
    ) {
        postHeaderSystemBinder.bind(viewHolder.headerSystemArea, postItem)

        postDetailMessageBinder.bindMentions(viewHolder.messageHolder, postItem)

        // Both counts are shown as plain integers without formatting.
        viewHolder.newLinkedUserCount.text = postItem.newLinkedUserCount.toString()
        viewHolder.totalLinkedUserCount.text = postItem.totalLinkedUserCount.toString()

        // Both user lists are cleared before refilling so recycled holders do not keep earlier
        // rows.
        viewHolder.linkedUsers.removeAllViews()
        postItem.linkedUsers.forEach {
            val userViewHolder = BorderlessItemViewHolder(viewHolder.linkedUsers)
            // Newly linked users and friends log under different action ids, so taps can be told
            // apart.
            userListItemViewBinder.bindItem(userViewHolder, it, ActionId(167011010).some())
            viewHolder.linkedUsers.addView(userViewHolder.itemView)
        }

        viewHolder.friends.removeAllViews()
        postItem.friends.forEach {
            val userViewHolder = BorderlessItemViewHolder(viewHolder.friends)
            userListItemViewBinder.bindItem(userViewHolder, it, ActionId(167011020).some())
            viewHolder.friends.addView(userViewHolder.itemView)
        }
        // Section titles are hidden when their list is empty, so no heading appears over nothing.
        viewHolder.newLinkedTitle.setVisible(postItem.linkedUsers.isNotEmpty())
        viewHolder.newFriendsTitle.setVisible(postItem.friends.isNotEmpty())
        // The invitation message and button appear only when there is at least one friend.
        viewHolder.invitationMessage.setVisible(postItem.friends.isNotEmpty())
        viewHolder.invitationButton.setVisible(postItem.friends.isNotEmpty())

        // The listener is set even when the button is hidden, where it cannot be tapped.
        viewHolder.invitationButton.setOnClickListener {
            postDetailActions.showAllPendingCardsScreen()
        }
    }
}
