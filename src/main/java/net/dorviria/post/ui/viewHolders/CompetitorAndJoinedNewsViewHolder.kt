/*
 * Binds a system post row whose content area holds a layout inflated at runtime rather than a
 * wrapper class. The list container and the "more" text are then looked up inside that inflated
 * content.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.SystemPostFullViewHolder
import app.view.UiUtils

class CompetitorAndJoinedNewsViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val headerSystemArea: SystemPostFullViewHolder by
        lazy { SystemPostFullViewHolder(itemView.findViewById(R.id.header_system_area)) }
    val messageArea: MessageViewHolder by lazy { MessageViewHolder(itemView.findViewById(R.id.message_area)) }
    /**
     * The first read inflates post_item_competition_news_list into content_area, passing true as
     * the attach flag. Because the property is lazy, that inflation runs once per holder.
     */
    val contentArea: View by lazy { UiUtils.inflateView(itemView.findViewById<ViewGroup>(R.id.content_area), R.layout.post_item_competition_news_list, true) }
    /**
     * Reading itemList or more first forces contentArea, so the list layout is inflated before the
     * lookup.
     */
    val itemList: LinearLayout by lazy { contentArea.findViewById(R.id.item_list) }
    val more: TextView by lazy { contentArea.findViewById(R.id.more) }
}
