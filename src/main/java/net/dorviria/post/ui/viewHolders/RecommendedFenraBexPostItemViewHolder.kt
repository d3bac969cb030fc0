/*
 * Holds a post row that uses its own list layout instead of the shared frame. Apart from the
 * message holder, it exposes views exactly as findViewById returns them, with no wrapping.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.eightapp.R
import app.post.view.MessageViewHolder

/**
 * Because a layout is passed, every id below is looked up in that layout, not in post_item_frame.
 */
class RecommendedFenraBexPostItemViewHolder(viewGroup: ViewGroup) :
    PostItemViewHolder(viewGroup, R.layout.post_item_recommended_hiring_requirement_list) {
    /**
     * Held privately and resolved on first access.
     */
    private val systemIcon by lazy { itemView.findViewById<ImageView>(R.id.system_icon) }
    private val postTitle by lazy { itemView.findViewById<TextView>(R.id.post_title) }

    //TODO:不要なら消す
    val messageArea by lazy { itemView.findViewById<View>(R.id.message_area).run(::MessageViewHolder) }
    /**
     * The list container, empty view and content view are each resolved once, on first access.
     */
    val itemList by lazy { itemView.findViewById<LinearLayout>(R.id.item_list) }
    val emptyView by lazy { itemView.findViewById<View>(R.id.empty_view) }
    val contentView by lazy { itemView.findViewById<View>(R.id.content_view) }
}
