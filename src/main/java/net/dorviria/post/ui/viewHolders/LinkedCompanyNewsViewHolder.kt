/*
 * Binds a linked company news row: a system header, a message, and a list layout inflated into
 * content_area on first use. The item list and the more link are found inside that inflated view,
 * so reading either one first forces the inflation.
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

class LinkedCompanyNewsViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val headerSystemHolder = lazy {
        itemView.findViewById<View>(R.id.header_system_area).let { SystemPostFullViewHolder(it) }
    }
    val messageAreaHolder = lazy {
        itemView.findViewById<View>(R.id.message_area).let { MessageViewHolder(it) }
    }
    val contentAreaHolder = lazy {
        // Being lazy, this inflation runs once per holder, on the first read, however often the
        // getters are called.
        UiUtils.inflateView(itemView.findViewById<ViewGroup>(R.id.content_area), R.layout.post_item_linked_company_news_list, true)
    }
    private val itemList = lazy {
        contentAreaHolder.value.findViewById<LinearLayout>(R.id.item_list)
    }
    private val more = lazy {
        contentAreaHolder.value.findViewById<TextView>(R.id.more)
    }

    fun getItemList(): LinearLayout = itemList.value
    fun getMore(): TextView = more.value
}
