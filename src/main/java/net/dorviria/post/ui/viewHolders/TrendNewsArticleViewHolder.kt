package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.inflateView
import net.eightapp.R

/**
 * 記事を表示するリストのViewHolder
 */
class TrendNewsArticleViewHolder(group: ViewGroup) :
    RecyclerView.ViewHolder(group.inflateView(R.layout.post_item_part_article_trend_news, false)) {

    /**
     * Inflated from its own article layout, not post_item_frame, because it extends
     * RecyclerView.ViewHolder directly. The views are read by the article binder, which also
     * loads the two images.
     */
    val largeImage by lazy { itemView.findViewById<ImageView>(R.id.image_large) }
    /**
     * Private lazy views are never resolved unless code in this class reads them.
     */
    private val rankingLarge by lazy { itemView.findViewById<ImageView>(R.id.ranking_large) }
    private val rankingBackground by lazy { itemView.findViewById<View>(R.id.ranking_background) }
    val smallImage by lazy { itemView.findViewById<ImageView>(R.id.image_small) }
    private val title by lazy { itemView.findViewById<TextView>(R.id.title) }
    val twitterShareCountText by lazy { itemView.findViewById<TextView>(R.id.twitter_share_count_text) }
    private val checkTwitterLink by lazy { itemView.findViewById<TextView>(R.id.check_twitter_link) }
    val shareButton by lazy { itemView.findViewById<Button>(R.id.share_button) }

    // The names the article binder (post.binder.TrendNewsViewBinder) reads these views by.
    val titleText: TextView get() = title
    val largeRanking: ImageView get() = rankingLarge
    val rankingBackgroundView: View get() = rankingBackground
    val twitterLinkText: TextView get() = checkTwitterLink
}
