/*
 * Gives the binder the header, the message and the item list of the trend-news detail layout, and
 * resolves each from the inflated view on first read.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.post.view.SystemPostViewHolder
import app.postdetail.TextViewHolder
import app.view.UiUtils

/**
 * トレンドニュースの投稿詳細
 */
internal class PostDetailTrendNewsPostItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(parent, R.layout.post_detail_trend_news, false)) {

    val headerHolder = lazy { SystemPostViewHolder(itemView.findViewById(R.id.header))}
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }
    private val itemList = lazy { itemView.findViewById<LinearLayout>(R.id.item_list) }

    /**
     * A plain getter over the private Lazy lets the binder append rows without seeing the wrapper,
     * and reading it forces the lookup.
     */
    val listArea: LinearLayout get() = itemList.value
}
