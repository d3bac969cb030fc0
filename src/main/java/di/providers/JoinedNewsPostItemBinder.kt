/*
 * Fills a list-style post detail row for joined-company news. The header and message are bound
 * first, then one competition-news holder is created for each article, bound and added to the
 * row's item list.
 */
package di.providers

import app.post.item.JoinedCompanyNewsPostItem
import app.post.item2.PostItemIconTitleTimeBinder
import post.binder.RankingArticleBinder
import app.post.view.NewsItemHolder
import app.provider2.PostItemMessageBinder
import javax.inject.Inject
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder

class JoinedNewsPostItemBinder @Inject constructor(
    private val headerSystemBinder: PostItemIconTitleTimeBinder,
    private val messageBinder: PostItemMessageBinder,
    private val joinedNewsBinder: RankingArticleBinder) {
    fun bind(viewHolder: PostDetailListPostItemViewHolder, postItemCompany: JoinedCompanyNewsPostItem) {
        headerSystemBinder.bind(viewHolder.headerSystemArea, postItemCompany)
        messageBinder.bindMentions(viewHolder.message, postItemCompany)
        // Clearing first stops a reused view holder from keeping an earlier post's articles; with
        // no articles the list stays empty.
        viewHolder.itemList.removeAllViews()
        postItemCompany.articles.forEach { article ->
            val newsHolder = NewsItemHolder.CompetitionNewsHolder(viewHolder.itemList)
            // Two fixed ids and the post's tracking tag go to every article unchanged; only the
            // article itself differs between calls.
            joinedNewsBinder.bind(newsHolder, article, 160012010, 160012011, postItemCompany.trackingTag)
            viewHolder.itemList.addView(newsHolder.itemView)
        }
    }
}
