package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.postdetail.TextViewHolder
import app.view.UiUtils
import android.widget.ImageView
import android.widget.TextView
import app.factory.CompanyLogoBinder
import app.image.glide.ImageLoader2
import app.image.glide.loadImage
import app.tallarex.RouteKind
import app.velroren.RecommendedFenraBexItem
import core.option.Some
import postactions.PostItemActions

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

    /**
     * Fills the item list with one row per recommended requirement, as the feed's row does: the reason, the
     * company (logo and name), the title and its image (the no-image picture when it has none); a tap opens the
     * requirement page as a recommendation. Rows are rebuilt on each emission; an item without content adds an
     * empty row.
     */
    fun bindRecommendedRequirements(
        items: List<RecommendedFenraBexItem>,
        imageLoader: ImageLoader2,
        companyLogoBinder: CompanyLogoBinder,
        actions: PostItemActions,
    ) {
        val list = getItemList()
        list.removeAllViews()
        for (item in items) {
            val row = UiUtils.inflateView(list, R.layout.post_item_recommended_hiring_requirement_item, false)
            val content = item.content
            if (content is Some) {
                val requirement = content.value
                row.findViewById<TextView>(R.id.reason).text = requirement.message
                row.findViewById<TextView>(R.id.company_name).text = requirement.companyName
                row.findViewById<TextView>(R.id.title).text = requirement.title
                companyLogoBinder.bindCompanyLogo(row.findViewById(R.id.company_icon), requirement.companyLogoIcon)
                val image = row.findViewById<ImageView>(R.id.image)
                // A request kept in the tag by an earlier bind is cleared so a stale load cannot land here.
                (image.tag as? ImageLoader2.ImageResponse)?.clear()
                val loadable = requirement.image.getOrNull()
                if (loadable == null) {
                    image.setImageResource(R.drawable.pa_hiring_no_image)
                } else {
                    image.tag = imageLoader.loadImage(loadable, image)
                }
                row.setOnClickListener { actions.openRoute(requirement.publishedUrl, RouteKind.RecommendPost) }
            }
            list.addView(row)
        }
    }
}
