/*
 * Binds a trend news post with a message, a system header and at most maxVisibleListNum freshly
 * built article views. A more label appears when articles overflow, and taps on the row and on
 * that label open the post. One listener object is shared by every article on the row. It turns
 * article selection, refresh and dismiss into action log entries, and the impression is reported
 * once the row is seen.
 */
package post.item.binding

import android.view.View
import app.action2.ActionId
import app.actionlog.ActionLogger
import app.post.item.PostItemListener
import app.post.item.PostValue
import app.post.item.TrendNewsPostItem
import app.post.item2.PostItemIconTitleBinder
import app.post.item2.PostMessageBinder
import app.view.setupImpressionTracking
import app.view.TextViewHelper
import net.eightapp.R
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder
import post.binder.PostItemListener as TrendNewsArticleListener
import post.binder.TrendNewsViewBinder
import postactions.CardPostItemActions

class TrendNewsPostItemBinder(
    private val articleBinder: TrendNewsViewBinder,
    private val postItemHeaderSystemBinder: PostItemIconTitleBinder,
    private val postItemMessageBinder: PostMessageBinder,
    private val postItemListActions: CardPostItemActions,
    private val postItemImpressionLogger: PostItemListener,
    private val actionLogger: ActionLogger,
) {
    fun bind(holder: TrendNewsPostItemViewHolder, postItem: TrendNewsPostItem) {
        postItemMessageBinder.bindMessage(holder.messageArea, postItem.message, false)
        postItemHeaderSystemBinder.bind(holder.header, postItem)

        holder.itemView.setOnClickListener { v ->
            postItemListActions.openPost(postItem.postId)
        }

        val listener = object : TrendNewsArticleListener {
            override fun onItemSelected(articleId: PostValue) {
                // The flag is true only when the selected article's value equals the post's
                // tracking tag.
                actionLogger.logScreenFlag(
                    ActionId(111034001),
                    articleId == postItem.trackingTag
                )
            }

            override fun onRefresh() {
                actionLogger.logIntCode(111034003)
            }

            override fun onDismiss() {
                actionLogger.logIntCode(111034004)
            }
        }
        // The list container is reused when the row is bound again, so old article views are
        // removed first.
        holder.listArea.removeAllViews()
        postItem.articleList.take(postItem.maxVisibleListNum).forEach {
            val articleHolder = TrendNewsArticleViewHolder(holder.listArea)
            articleBinder.bind(articleHolder, it, listener)
            holder.listArea.addView(articleHolder.itemView)
        }

        // The more label shows only when the articles exceed the visible limit. Its plural text
        // uses the full article count, not the hidden count, so 5 articles with a limit of 3 pass
        // 5.
        if (postItem.articleList.size > postItem.maxVisibleListNum) {
            holder.more.visibility = View.VISIBLE
            TextViewHelper.setPluralText(
                holder.more,
                R.plurals.feed_post_twitter_trend_news_seemore_ja,
                postItem.articleList.size
            )
        } else {
            holder.more.visibility = View.GONE
        }

        // This listener is set even when the more label is hidden.
        holder.more.setOnClickListener { v ->
            postItemListActions.openPost(postItem.postId)
        }

        setupImpressionTracking(holder.itemView, holder.container) {
            postItemImpressionLogger.onPostItem(postItem)
        }
    }
}
