/*
 * Exposes the weekly linked-users detail layout: a system header, the message, count and title
 * text views, two lists of people, and the invitation text and button. Every view is found lazily
 * on first read, and plain getters then hand the binder the views themselves without the Lazy
 * wrapper.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.post.view.SystemPostFullViewHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils

internal class PostDetailWeeklyLinkedUsersPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(viewGroup, R.layout.post_detail_content_weekly_linked_users, false)
){
    val headerSystemArea = lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header_system_area)) }
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * These stay Lazy, and the getters further down return their .value, so both routes give the
     * same view.
     */
    val newLinkedUserTitle = lazy { itemView.findViewById<TextView>(R.id.new_linked_user_title) }
    val connectNewCount = lazy { itemView.findViewById<TextView>(R.id.connect_new_count) }
    val connectTotalCount = lazy { itemView.findViewById<TextView>(R.id.connect_total_count) }
    private val newNetworkConnectUsers = lazy { itemView.findViewById<LinearLayout>(R.id.new_network_connect_users) }
    //新たに繋がったユーザーのアイテムが並ぶViewGroup
    private val newFriendList = lazy { itemView.findViewById<LinearLayout>(R.id.new_friend_list) }
    val newFriendsTitle = lazy { itemView.findViewById<TextView>(R.id.new_friends_title) }
    val invitationMessage = lazy { itemView.findViewById<TextView>(R.id.invitation_message) }
    val invitationButton = lazy { itemView.findViewById<Button>(R.id.invitation_button) }
    fun getFriends(): LinearLayout = newFriendList.value

    fun getLinkedUsers(): LinearLayout = newNetworkConnectUsers.value

    // The views the detail binder fills, under the names it reads them by.
    val newLinkedUserCount: TextView get() = connectNewCount.value
    val totalLinkedUserCount: TextView get() = connectTotalCount.value
    val newLinkedTitle: TextView get() = newLinkedUserTitle.value
    /**
     * The getter is renamed on the JVM because a property named linkedUsers would otherwise
     * compile its getter to getLinkedUsers(), the same signature as the function above, and the
     * class would not compile.
     */
    @get:JvmName("linkedUsersView")
    val linkedUsers: LinearLayout get() = getLinkedUsers()
    /**
     * The same clash is avoided here, this time between friends and getFriends().
     */
    @get:JvmName("friendsView")
    val friends: LinearLayout get() = getFriends()
}
