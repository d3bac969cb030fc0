/*
 * Fills a company news row with a system header, a message and at most maxVisibleListNum article
 * views. Article views are built fresh on every bind, and each is bound through the ranking
 * article binder with two fixed action ids and the item's tracking tag. A label shows how many
 * articles are left over. Both the row and that label open the post, and the impression is
 * reported once the row is tracked as seen.
 */
package post.item.binding

import app.actionlog.ActionLogger
import app.post.item.JoinedCompanyNewsPostItem
import app.post.item.PostItemListener
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostMessageBinder
import app.post.view.NewsItemHolder
import app.view.setupImpressionTracking
import app.view.TextViewHelper
import app.view.ViewUtils
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import post.binder.RankingArticleBinder
import postactions.CardPostItemActions

class CompetitorAndJoinedNewsBinder(
    private val postItemHeaderSystemBinder: PostItemIconTitleTimeBinder,
    private val postItemMessageBinder: PostMessageBinder,
    private val postItemListActions: CardPostItemActions,
    private val postItemImpressionLogger: PostItemListener,
    private val postItemJoinedNewsItemBinder: RankingArticleBinder,
    private val actionLogger: ActionLogger
) {
    fun bind(viewHolder: CompetitorAndJoinedNewsViewHolder, postItem: JoinedCompanyNewsPostItem) {
        postItemHeaderSystemBinder.bind(viewHolder.headerSystemArea, postItem)
        postItemMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)
        // The list container is reused when the row is bound again, so old article views are
        // removed first. Otherwise the rows would pile up.
        viewHolder.itemList.removeAllViews()
        postItem.articles.take(postItem.maxVisibleListNum).forEach {
            val newsViewHolder = NewsItemHolder.CompetitionNewsHolder(viewHolder.itemList)
            postItemJoinedNewsItemBinder.bind(
                newsViewHolder,
                it,
                111033001,
                111033003,
                postItem.trackingTag,
            )
            viewHolder.itemList.addView(newsViewHolder.itemView)
        }

        // This counts the articles not shown, floored at zero. With 7 total and 3 visible it gives
        // 4, and with 2 total and 3 visible it gives 0 instead of -1.
        val hasMoreNews = Math.max(0, postItem.totalArticleCount - postItem.maxVisibleListNum)
        TextViewHelper.setPluralText(
            viewHolder.more,
            net.eightapp.R.plurals.feed_post_profile_education_other,
            hasMoreNews,
        )
        // The more label shows only when that count is non-zero. When every article fits, its
        // plural text stays hidden.
        ViewUtils.setVisible(viewHolder.more, hasMoreNews != 0)
        viewHolder.more.setOnClickListener {
            postItemListActions.openPost(postItem.postId)
        }

        viewHolder.itemView.setOnClickListener {
            postItemListActions.openPost(postItem.postId)
        }

        setupImpressionTracking(viewHolder.itemView, viewHolder.container) {
            postItemImpressionLogger.onPostItem(postItem)
        }
    }

}
