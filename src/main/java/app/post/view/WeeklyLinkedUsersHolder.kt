/*
 * Inflates the weekly linked users content layout into a ViewGroup on first read of linkedUsers
 * and exposes its views by id. The count views and the user list also appear under a second set of
 * names. Those getters read the lazy fields, so both names give the same cached instance.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.view.inflateView
import net.eightapp.R

class WeeklyLinkedUsersHolder(viewGroup: ViewGroup) {
    class LinkedUsersViews(
        view: View
    ) {
        val previewAllLink : TextView by lazy { view.findViewById<TextView>(R.id.preview_all_link) }
        /**
         * Private; read from outside only through totalLinkedUserCount.
         */
        private val connectTotalCount : TextView by lazy { view.findViewById<TextView>(R.id.connect_total_count) }
        private val connectNewCount : TextView by lazy { view.findViewById<TextView>(R.id.connect_new_count) }
        val linkedUsers : LinearLayout by lazy { view.findViewById<LinearLayout>(R.id.new_network_connect_users) }

        // The names the weekly linked users binder reads these views by.
        val newLinkedUserCount: TextView get() = connectNewCount
        val totalLinkedUserCount: TextView get() = connectTotalCount
        /**
         * Same LinearLayout as the inner linkedUsers, not the outer holder property of that name.
         */
        val networkConnectUsers: LinearLayout get() = linkedUsers

    }

    val linkedUsers: LinkedUsersViews by lazy {
        LinkedUsersViews(inflateView(viewGroup, R.layout.post_item_weekly_linked_users_content, true))
    }
}
