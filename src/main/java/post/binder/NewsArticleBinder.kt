/*
 * Fills the parts every news row shares: the title, the creation time formatted with a pattern
 * from string resources, and an image that is hidden when its URL is empty. A tap on the row logs
 * an action code and opens the article. NewsArticleAdapterBinder, RankingArticleBinder and
 * TrendNewsBinder each call bind first, then add their own views and handlers.
 */
package post.binder

import app.actionlog.ActionLogger
import app.deeplink.createSimpleDateFormat2
import app.image.glide.loadImage
import app.image.glide.ImageLoader2
import app.post.item.PostSummary
import app.post.item.TrackingTag
import app.post.view.NewsItemHolder
import app.view.ViewUtils
import javax.inject.Inject
import net.eightapp.R
import postactions.PostItemActions

class NewsArticleBinder @Inject constructor(
    private val eightImageLoader: ImageLoader2,
    private val postItemActions: PostItemActions,
    private val actionLogger: ActionLogger

) {

    fun bind(
        holder: NewsItemHolder,
        article: PostSummary,
        i: Int,
        trackingTag: TrackingTag?
    ) {

        // The item view's context supplies the resource-based date format below.
        val context = holder.itemView.context

        holder.title.text = article.title
        holder.createdAt.text = context
            .createSimpleDateFormat2(R.string.rival_company_list_news_item_time)
            .format(article.createdAt)

        // Visibility follows whether the media URL is non-empty; the load call below runs in
        // either case.
        ViewUtils.setVisibleOrGone(holder.imageView, article.media.url.isNotEmpty())
        eightImageLoader.loadImage(article.media, holder.imageView)

        holder.itemView.setOnClickListener {
            // i is the action log code; the tracking tag, when present, goes with it.
            if (trackingTag != null) actionLogger.logActionJson(i, trackingTag.json.toString()) else actionLogger.logIntCode(i)
            postItemActions.openUrl(article.description)
        }
    }

}
