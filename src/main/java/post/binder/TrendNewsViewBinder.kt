/*
 * Binds a trend news article into its view holder in one of two image sizes. Large rows show a
 * bigger title, a ranking icon view and a large image, with a fallback drawable when there is no
 * image. Small rows draw the ranking icon inline at the start of the title through
 * RankingImageSpan, and show a small image only when one exists. Image loads stored in view tags
 * by an earlier bind are cleared before new ones start. The row, the link text and the share
 * button open or share URLs and report to the listener.
 */
package post.binder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.DrawableRes
import app.image.glide.loadImageWithPlaceholder
import app.image.glide.ImageLoader2
import app.post.item.TrendNewsPostItem
import app.view.ViewUtils
import core.option.None
import core.option.Some
import java.lang.ref.WeakReference
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder
import postactions.PostItemActions

class TrendNewsViewBinder @Inject constructor(
    private val context: Context,
    private val postItemActions: PostItemActions,
    private val eightImageLoader: ImageLoader2
) {

    fun bind(
        holder: TrendNewsArticleViewHolder,
        article: TrendNewsPostItem.TrendNewsArticle,
        listener: PostItemListener
    ) {

        holder.titleText.apply {
            // Sets 16 for large rows and 14 for small; TextView.textSize takes scaled pixel units.
            textSize = if (article.imageSize == TrendNewsPostItem.ImageSize.LARGE) 16f else 14f
        }

        if (article.imageSize == TrendNewsPostItem.ImageSize.LARGE) {
            holder.largeRanking.setImageResource(article.rankingIconRes)
        } else {
            // Cleared for small rows so a recycled holder does not keep a ranking icon from an
            // earlier large row.
            holder.largeRanking.setImageDrawable(null)
        }

        // The ranking background shows only for a large row that has an image.
        holder.rankingBackgroundView.visibility = when (article.imageSize) {
            TrendNewsPostItem.ImageSize.LARGE -> if (article.image is None) View.GONE else View.VISIBLE
            TrendNewsPostItem.ImageSize.SMALL -> View.GONE
        }

        holder.titleText.text = when (article.imageSize) {
            TrendNewsPostItem.ImageSize.LARGE -> article.title
            TrendNewsPostItem.ImageSize.SMALL -> {
                // The "+" only fills the first character; the span over 0 to 1 draws the ranking
                // icon in its place, so rank 3 shows icon_ranking_3 before the title.
                SpannableString("+ ${article.title}").apply {
                    setSpan(RankingImageSpan(context, article.rankingIconRes), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // Formats the shared count with grouping separators for the default locale, so 12345
        // becomes 12,345 in an English locale.
        holder.twitterShareCountText.text = context.getString(R.string.feed_post_twitter_trend_news_tweeting, String.format("%,d", article.sharedCount))

        (holder.largeImage.tag as? ImageLoader2.ImageResponse)?.clear()
        (holder.smallImage.tag as? ImageLoader2.ImageResponse)?.clear()
        // The large image stays visible in large rows even with no image, because it then shows
        // the fallback drawable below.
        ViewUtils.setVisibleOrGone(holder.largeImage, article.imageSize == TrendNewsPostItem.ImageSize.LARGE)
        // The small image shows only when an image exists and the row is small.
        ViewUtils.setVisibleOrGone(holder.smallImage, article.image is Some && article.imageSize == TrendNewsPostItem.ImageSize.SMALL)
        val image = article.image
        // Each load result is stored in the view's tag so the next bind of this holder can clear
        // it.
        if (image is Some) {
            when (article.imageSize) {
                TrendNewsPostItem.ImageSize.LARGE -> holder.largeImage.tag =
                    eightImageLoader.loadImageWithPlaceholder(image.value, holder.largeImage, null, null)
                TrendNewsPostItem.ImageSize.SMALL -> holder.smallImage.tag =
                    eightImageLoader.loadImageWithPlaceholder(image.value, holder.smallImage, null, null)
            }
        } else if (image is None) {
            // A small row with no image needs nothing here, since its image view is already gone.
            if (article.imageSize == TrendNewsPostItem.ImageSize.LARGE) {
                holder.largeImage.setImageResource(R.drawable.no_image_ogp)
            }
        }

        // The listener learns of the dismissal before the external URL opens.
        holder.twitterLinkText.setOnClickListener { listener.onDismiss(); postItemActions.openExternalUrl(article.twitterURL) }
        // A row tap opens the article URL and then reports the article UUID as the selected value.
        holder.itemView.setOnClickListener {
            postItemActions.openUrl(article.url)
            listener.onItemSelected(article.articleUUID)
        }
        holder.shareButton.setOnClickListener {
            postItemActions.shareUrl(article.url)
        }
    }

    /**
     * An ImageSpan that keeps its drawable through a weak reference and draws it moved vertically
     * relative to the text baseline.
     */
    class RankingImageSpan(
        context: Context,
        @DrawableRes drawableResId: Int
    ) : ImageSpan(context, drawableResId) {

        /**
         * A weak reference lets the drawable be collected; draw fetches it again from getDrawable
         * when the reference is empty.
         */
        private var drawableRef: WeakReference<Drawable>? = null

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            var drawable = drawableRef?.get()
            if (drawable == null) {
                drawable = getDrawable()
                drawableRef = WeakReference(drawable)
            }

            // save and restore keep the translate below from moving later drawing on the same
            // canvas.
            canvas.save()
            // Without baseline alignment the icon is shifted down by part of its height against the text
            val transY = if (mVerticalAlignment == ALIGN_BASELINE) {
                y - drawable.bounds.bottom
            } else {
                // Example: y 100, bounds bottom 40, height 40 and ascent -30 give 100 - 40 + (10 *
                // 0.6).toInt() = 66.
                y - drawable.bounds.bottom + ((drawable.bounds.height() + paint.fontMetricsInt.ascent) * 0.6).toInt()
            }
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Both image sizes read this in bind, so any rank outside 1 to 10 makes bind throw
     * IllegalStateException.
     */
    val TrendNewsPostItem.TrendNewsArticle.rankingIconRes: Int
        get() {
            return when (rankingNumber) {
                1 -> R.drawable.icon_ranking_1
                2 -> R.drawable.icon_ranking_2
                3 -> R.drawable.icon_ranking_3
                4 -> R.drawable.icon_ranking_4
                5 -> R.drawable.icon_ranking_5
                6 -> R.drawable.icon_ranking_6
                7 -> R.drawable.icon_ranking_7
                8 -> R.drawable.icon_ranking_8
                9 -> R.drawable.icon_ranking_9
                10 -> R.drawable.icon_ranking_10
                else -> throw IllegalStateException("ranking number = $rankingNumber")
            }
        }
}
