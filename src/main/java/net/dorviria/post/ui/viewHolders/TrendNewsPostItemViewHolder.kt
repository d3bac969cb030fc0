/*
 * Holds a post row inflated from its own list layout: a system header holder, a message holder, a
 * raw list container and a raw "more" TextView, all resolved lazily.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.eightapp.R
import app.post.view.MessageViewHolder
import app.post.view.SystemPostViewHolder

/**
 * Passes the list layout, so ids resolve against it, not the frame.
 */
class TrendNewsPostItemViewHolder(parent: ViewGroup) :
    PostItemViewHolder(parent, R.layout.post_item_part_article_trend_news_list) {
    val header by lazy { itemView.findViewById<View>(R.id.header).run(::SystemPostViewHolder) }
    val messageArea by lazy { itemView.findViewById<View>(R.id.message_area).run(::MessageViewHolder) }
    /**
     * Exposed unwrapped, as the LinearLayout found under item_list.
     */
    val listArea by lazy { itemView.findViewById<LinearLayout>(R.id.item_list) }
    val more by lazy { itemView.findViewById<TextView>(R.id.more) }
}
