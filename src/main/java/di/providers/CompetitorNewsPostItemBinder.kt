/*
 * Fills a list-style post detail row for competitor news. The header and message are bound first,
 * then one new news holder is created for each article, bound and added to the row's item list.
 */
package di.providers

import app.post.item.CompetitorNewsPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import post.binder.NewsArticleAdapterBinder
import app.post.view.NewsItemHolder
import app.provider2.PostItemMessageBinder
import javax.inject.Inject
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder

class CompetitorNewsPostItemBinder @Inject constructor(
    private val headerSystemBinder: PostItemIconTitleTimeBinder,
    private val messageBinder: PostItemMessageBinder,
    private val newsItemBinder: NewsArticleAdapterBinder) {
    fun bind(viewHolder: PostDetailListPostItemViewHolder, postItem: CompetitorNewsPostItem) {
        headerSystemBinder.bind(viewHolder.headerSystemArea, postItem)
        messageBinder.bindMentions(viewHolder.message, postItem)
        // Clearing first stops a reused view holder from keeping an earlier post's articles; with
        // no articles the list stays empty.
        viewHolder.itemList.removeAllViews()
        postItem.articles.forEach { article ->
            val newsHolder = NewsItemHolder.JoinedNewsHolder(viewHolder.itemList)
            // Every article gets the same fixed id and the post's tracking tag.
            newsItemBinder.bind(newsHolder, article, 160010010, postItem.trackingTag)
            viewHolder.itemList.addView(newsHolder.itemView)
        }
    }
}
