package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.postdetail.TextViewHolder
import app.view.UiUtils

/**
 * 企業の採用要件に基づいたおすすめ投稿の投稿詳細
 */
internal class PostDetailRecommendedFenraBexPostItemViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(viewGroup, R.layout.post_detail_content_recommended_hiring_requirement, false)) {

    /**
     * The lookup runs on first access to value, not at construction, so a view missing from this
     * layout fails only when the holder is first used.
     */
    val messageHolder = lazy { TextViewHolder(itemView.findViewById(R.id.message)) }

    private val itemList = lazy { itemView.findViewById<LinearLayout>(R.id.item_list) }

    /**
     * Reading value runs the lookup once, caches it and returns that same LinearLayout on later
     * calls.
     */
    fun getItemList(): LinearLayout {
        return itemList.value
    }
}
