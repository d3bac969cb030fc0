/*
 * Binds a competitor news article into a joined news holder. NewsArticleBinder first fills the
 * common fields and the row click. This binder then sets the company name and a share button that
 * shares the article URL.
 */
package post.binder

import app.post.item.CompetitorNewsPostItem
import app.post.item.TrackingTag
import app.post.view.NewsItemHolder
import javax.inject.Inject
import postactions.PostItemActions

class NewsArticleAdapterBinder @Inject
constructor(private val postItemArticleBinder: NewsArticleBinder, private val postItemActions: PostItemActions) {

    fun bind(
        holder: NewsItemHolder.JoinedNewsHolder,
        article: CompetitorNewsPostItem.Article, i: Int, trackingTag: TrackingTag?
    ) {

        // Runs first so the common views and the row click handler are set; the lines below touch
        // only views that call does not set.
        postItemArticleBinder.bind(holder, article, i, trackingTag)

        holder.companyNameText.text = article.companyName


        holder.shareCompetitorArticleButton.setOnClickListener {
            postItemActions.shareUrl(article.url)
        }
    }
}
