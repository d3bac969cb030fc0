/*
 * Inflates the home list's feed header row and exposes its post button and following-count text
 * views, which HomeItemsAdapter binds.
 */
package net.dorviria.component.main.ui.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.inflateView

class HomeFeedHeaderViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(viewGroup.inflateView(R.layout.home_item_feed_header, false)) {

    /**
     * Each lookup runs on first access and is then cached for the holder's life, so rebinding a
     * recycled holder does not search the view tree again.
     */
    val postButton: View by lazy { itemView.findViewById<View>(R.id.post_button) }
    val followingPersonCount: TextView by lazy { itemView.findViewById<TextView>(R.id.following_person_count) }
    val followingCountSeparator: TextView by lazy { itemView.findViewById<TextView>(R.id.following_count_separator) }
    val followingCompanyCount: TextView by lazy { itemView.findViewById<TextView>(R.id.following_company_count) }

}
