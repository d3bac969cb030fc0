/*
 * Binds a joined-company news article into a competition news holder. Common fields and the row
 * click come from NewsArticleBinder. The media name goes into the company name view, and the share
 * button logs the rank before it shares the URL.
 */
package post.binder

import app.actionlog.ActionLogger
import app.post.item.JoinedCompanyNewsPostItem
import app.post.item.TrackingTag
import app.post.view.NewsItemHolder
import javax.inject.Inject
import postactions.PostItemActions

class RankingArticleBinder @Inject
constructor(private val postItemArticleBinder: NewsArticleBinder,
            private val postItemActions: PostItemActions,
            private val actionLogger: ActionLogger) {

    fun bind(
        holder: NewsItemHolder.CompetitionNewsHolder,
        article: JoinedCompanyNewsPostItem.Article, i: Int,
        rank: Int, trackingTag: TrackingTag?
    ) {
        postItemArticleBinder.bind(holder, article, i, trackingTag)

        holder.companyNameText.text = article.mediaName


        holder.shareButton.setOnClickListener {
            // The rank is logged as its own integer action code, separate from i, which the row
            // click logs.
            actionLogger.logIntCode(rank)
            postItemActions.shareUrl(article.url)
        }
    }

}
