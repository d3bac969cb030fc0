/*
 * Fills a linked-company news row: the system header, up to maxVisibleListNum article rows rebuilt
 * on each bind, and a "more" link counting the hidden articles plus totalWelrerioTargetNews. A tap
 * on the row or on "more" logs the same code and opens the post. The impression is reported to
 * impressionLogger once tracking set up on the container fires.
 */
package post.item.binding

import android.view.View
import app.actionlog.ActionLogger
import app.post.item.LinkedCompanyNewsPostItem
import app.post.item.PostItemListener
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.view.NewsItemHolder.LinkedCompanyNewsHolder
import app.view.setPluralText
import app.view.setupImpressionTracking
import kotlin.math.max
import net.eightapp.R
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder
import post.binder.TrendNewsBinder
import postactions.CardPostItemActions

class LinkedCompanyNewsPostItemBinder(
    val headerSystemBinder: PostItemIconTitleTimeBinder,
    val listActions: CardPostItemActions,
    val impressionLogger: PostItemListener,
    val linkedCompanyNewsItemBinder: TrendNewsBinder,
    val actionLogger: ActionLogger,
) {
    fun bind(viewHolder: LinkedCompanyNewsViewHolder, postItem: LinkedCompanyNewsPostItem) {

        headerSystemBinder.bind(viewHolder.headerSystemHolder.value, postItem)

        // Recycled rows keep their old children, so the list is cleared first; otherwise the
        // articles would pile up on each bind.
        viewHolder.getItemList().removeAllViews()
        postItem.articles.take(postItem.maxVisibleListNum).forEach { news ->
            val itemViewHolder = LinkedCompanyNewsHolder(viewHolder.getItemList())
            linkedCompanyNewsItemBinder.bind(
                itemViewHolder,
                news,
                111031001,
                111031004,
                111031003,
            )
            viewHolder.getItemList().addView(itemViewHolder.itemView)
        }

        // Articles past the visible limit, never negative: 8 total with 5 visible gives 3, while 2
        // total with 5 visible gives 0.
        val othersCount = max(0, postItem.totalArticleCount - postItem.maxVisibleListNum)
        val totalArticles = othersCount + postItem.totalWelrerioTargetNews
        viewHolder.getMore().apply {
            // With 0 hidden articles and 0 target news the link is GONE.
            visibility = if (totalArticles > 0) View.VISIBLE else View.GONE
            setOnClickListener {
                actionLogger.logIntCode(111031002); listActions.openPost(postItem.postId)
            }
            setPluralText(
                R.plurals.feed_post_profile_education_other,
                totalArticles
            )
        }

        viewHolder.itemView.setOnClickListener {
            actionLogger.logIntCode(111031002)
            listActions.openPost(postItem.postId)
        }

        viewHolder.itemView.setupImpressionTracking(viewHolder.container) { impressionLogger.onPostItem(postItem) }
    }
}
