/*
 * Binds a post detail row for a system post with a list of items. It inflates its own
 * post_detail_content_item_list layout rather than the shared frame.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.post.view.SystemPostFullViewHolder

import app.view.inflateView

import app.postdetail.TextViewHolder

import net.eightapp.R

class PostDetailListPostItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(
        viewGroup.inflateView(R.layout.post_detail_content_item_list, false)
) {
    val headerSystemArea by lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header_system_area)) }
    val message by lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    /**
     * Returned as the bare LinearLayout with no wrapper holder, and resolved once on first read.
     */
    val itemList by lazy { itemView.findViewById<LinearLayout>(R.id.item_list) }
}
