/*
 * Fills a weekly post about new connections. It shows a system header and the message, the counts
 * of new and total connections, a list of newly linked users and a list of friends. Both lists are
 * rebuilt on each bind, and every user row is bound by the shared UserItemRenderer with an
 * ActionId chosen by its list. The friends title, the invitation message and the invitation button
 * show only when there are friends, and the button opens the pending-cards screen.
 */
package di.providers

import app.action2.ActionId
import app.actionlog.ActionLogger
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import core.option.some
import app.mention.PostCommentActions
import app.provider2.PostItemMessageBinder
import app.post.item.WeeklyLinkedUsersPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import app.ui3.BorderlessItemViewHolder
import app.ui3.UserItemRenderer
import app.view.setVisible

/**
 * 新しくつながったユーザーの投稿
 */
internal class PostDetailWeeklyLinkedUsersItemBinder(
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
        postHeaderSystemBinder.bind(viewHolder.headerSystemArea.value, postItem)

        postDetailMessageBinder.bindMentions(viewHolder.messageHolder.value, postItem)

        // Counts are shown as plain decimal strings; for example, 3 becomes "3", with no
        // formatting or plural handling.
        viewHolder.newLinkedUserCount.text = postItem.newLinkedUserCount.toString()
        viewHolder.totalLinkedUserCount.text = postItem.totalLinkedUserCount.toString()

        viewHolder.linkedUsers.removeAllViews()
        postItem.linkedUsers.forEach {
            val userViewHolder = BorderlessItemViewHolder(viewHolder.linkedUsers)
            // Each list passes its own fixed ActionId, wrapped with some() as an option, so rows
            // from the two lists reach the renderer with different ids.
            userListItemViewBinder.bindItem(userViewHolder, it, ActionId(167011010).some())
            viewHolder.linkedUsers.addView(userViewHolder.view)
        }

        viewHolder.friends.removeAllViews()
        postItem.friends.forEach {
            val userViewHolder = BorderlessItemViewHolder(viewHolder.friends)
            userListItemViewBinder.bindItem(userViewHolder, it, ActionId(167011020).some())
            viewHolder.friends.addView(userViewHolder.view)
        }
        // With no linked users only this title is hidden. With no friends, the friends title, the
        // invitation message and the invitation button are all hidden together.
        viewHolder.newLinkedTitle.setVisible(postItem.linkedUsers.isNotEmpty())
        viewHolder.newFriendsTitle.value.setVisible(postItem.friends.isNotEmpty())
        viewHolder.invitationMessage.value.setVisible(postItem.friends.isNotEmpty())
        viewHolder.invitationButton.value.setVisible(postItem.friends.isNotEmpty())

        // The click listener is set on every bind, even when the button is hidden because the
        // friends list is empty.
        viewHolder.invitationButton.value.setOnClickListener {
            postDetailActions.showAllPendingCardsScreen()
        }
    }
}
