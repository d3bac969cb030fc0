/*
 * Binds a competitor news post row: the header, the message, a list of article rows rebuilt on
 * each bind, and a "more" link. Both the "more" link and a tap on the row log a code and then open
 * the post. The impression is reported once the row is seen.
 */
package post.item.binding

import androidx.core.view.isVisible
import app.actionlog.ActionLogger
import app.post.item.CompetitorNewsPostItem
import app.post.item.PostItemListener
import app.post.item2.PostItemIconTitleTimeBinder
import app.post.item2.PostMessageBinder
import app.post.view.NewsItemHolder.JoinedNewsHolder
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import post.binder.NewsArticleAdapterBinder
import postactions.CardPostItemActions

class CompetitorNewsPostItemBinder(
    val postItemHeaderSystemBinder: PostItemIconTitleTimeBinder,
    val postItemMessageBinder: PostMessageBinder,
    val postItemListActions: CardPostItemActions,
    val postItemImpressionLogger: PostItemListener,
    val actionLogger: ActionLogger,
    val postItemCompetitorNewsItemBinder: NewsArticleAdapterBinder,
) {

    fun bind(viewHolder: CompetitorAndJoinedNewsViewHolder, postItem: CompetitorNewsPostItem) {
        postItemHeaderSystemBinder.bind(viewHolder.headerSystemArea, postItem)
        postItemMessageBinder.bindMessage(viewHolder.messageArea, postItem.message, false)

        // The holder is reused, so article rows from an earlier bind are removed here; otherwise
        // they would pile up.
        viewHolder.itemList.removeAllViews()
        // The number of rows is capped at maxVisibleListNum. For example, 5 articles with a cap of
        // 3 build 3 rows, and 2 articles build 2.
        postItem.articles.take(postItem.maxVisibleListNum).forEach { article ->
            JoinedNewsHolder(viewHolder.itemList).also { holder ->
                postItemCompetitorNewsItemBinder.bind(holder, article, 111030001, postItem.trackingTag)
                viewHolder.itemList.addView(holder.itemView)
            }
        }
        // The link shows only when there are more articles than rows. A total of 5 with a cap of 3
        // shows it; a total of 3 with a cap of 3 hides it.
        viewHolder.more.isVisible = postItem.totalArticleCount > postItem.maxVisibleListNum
        viewHolder.more.setOnClickListener { openMoreNews(postItem) }
        viewHolder.itemView.setOnClickListener { openMoreNews(postItem) }

        viewHolder.itemView.setupImpressionTracking(viewHolder.container) {
            postItemImpressionLogger.onPostItem(postItem)
        }
    }

    /** Logs the "more news" tap, then opens the post that holds all the competitor news. */
    private fun openMoreNews(postItem: CompetitorNewsPostItem) {
        // The code is logged before the post opens, so the tap is recorded whichever entry point
        // was used.
        actionLogger.logIntCode(111030002)
        postItemListActions.openPost(postItem.postId)
    }
}
