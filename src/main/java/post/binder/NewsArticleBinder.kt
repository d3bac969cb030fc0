package post.binder

import app.actionlog.ActionLogger
import app.deeplink.DateFormatter
import app.image.glide.ImageLoadHelper
import app.image.glide.ImageLoader2
import app.post.item.PostSummary
import app.post.item.TrackingTag
import app.post.view.NewsItemHolder
import app.view.ViewUtils
import javax.inject.Inject
import net.eightapp.R
import postactions.PostItemActions

/**
 * Binds the shared title, date, image and click behaviour that the other news binders build on.
 */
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

        val context = holder.getItemView().getContext()

        holder.title.text = article.getTitle()
        holder.createdAt.text = DateFormatter
            .createSimpleDateFormat(context, R.string.rival_company_list_news_item_time)
            .format(article.getCreatedAt())

        // Hides the image view when the media url is empty, yet the load below still runs.
        ViewUtils.setVisibleOrGone(holder.imageView, article.getMedia().url.isNotEmpty())
        ImageLoadHelper.loadInto(eightImageLoader, article.getMedia(), holder.imageView)

        // The position and tracking tag go into the click listener so the tap can be attributed.
        holder.getItemView().setOnClickListener(ArticleClickListener(this, i, article, trackingTag))
    }

}
