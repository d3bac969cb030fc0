/*
 * Fills a trending-news post. It binds the message with mentions and a system-style icon-and-title
 * header, then builds one article row per entry in the item's article list. A single listener is
 * created on each bind and shared by all article rows. The listener does nothing but write action
 * logs when an article is selected, refreshed or dismissed.
 */
package di.providers

import app.actionlog.ActionLogger
import app.action2.ActionId
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailTrendNewsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder
import app.provider2.PostItemMessageBinder
import app.post.item.PostValue
import app.post.item.TrendNewsPostItem
import app.post.item2.PostItemIconTitleBinder
import post.binder.PostItemListener
import post.binder.TrendNewsViewBinder

/**
 * 話題のニュース記事の投稿
 */
internal class PostDetailTrendNewsItemBinder(
    private val articleBinder: TrendNewsViewBinder,
    private val postItemHeaderSystemBinder: PostItemIconTitleBinder,
    private val postDetailMessageBinder: PostItemMessageBinder,
    private val actionLogger: ActionLogger,
) {
    fun bind(
        viewHolder: PostDetailTrendNewsPostItemViewHolder,
        postItem: TrendNewsPostItem,
    ) {
        postDetailMessageBinder.bindMentions(viewHolder.messageHolder.value, postItem)
        postItemHeaderSystemBinder.bind(viewHolder.headerHolder.value, postItem)
        val listener: PostItemListener = object : PostItemListener {
            override fun onItemSelected(articleId: PostValue) {
                // The logged flag is true only when the selected article's value equals this
                // post's trackingTag.
                actionLogger.logScreenFlag(ActionId(160013010), articleId == postItem.trackingTag)
            }

            override fun onRefresh() {
                actionLogger.logIntCode(160013011)
            }

            override fun onDismiss() {
                actionLogger.logIntCode(160013013)
            }
        }

        // Rows from an earlier bind are removed first, so a reused holder does not stack old
        // articles. An empty article list leaves the area empty.
        viewHolder.listArea.removeAllViews()
        postItem.articleList.forEach { article ->
            val articleViewHolder = TrendNewsArticleViewHolder(viewHolder.listArea)
            // Each row gets its own view holder created against listArea, but all rows receive the
            // same listener.
            articleBinder.bind(articleViewHolder, article, listener)
            viewHolder.listArea.addView(articleViewHolder.itemView)
        }
    }
}
