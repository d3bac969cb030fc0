package app.post.item2

import android.view.View
import app.image.glide.ImageLoader2
import app.image.glide.ProgressImageCallback
import app.post.item.FeedItem
import app.post.view.PostContentHolder
import core.option.None
import core.option.Option
import core.option.Some
import net.eightapp.R
import postactions.PostItemActions
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

/**
 * Pairs post actions and an image loader with an auto-dispose scope.
 */
class ActionsDisposableHolder(
    val actions: PostItemActions,
    val eightImageLoader: ImageLoader2
) : AutoDisposable by AutoDisposeDelegate() {

    /**
     * Shows the link card of a shared post (title, site name, image); a tap opens the link. With
     * no link the card is hidden.
     */
    fun bind(linkDetailHolder: PostContentHolder.LinkDetailHolder, linkDetail: Option<FeedItem.Banner>) {
        when (linkDetail) {
            is Some -> {
                val banner = linkDetail.value
                linkDetailHolder.container.visibility = View.VISIBLE
                linkDetailHolder.titleText.text = banner.title
                linkDetailHolder.siteText.text = banner.caption
                // A recycled card first releases the image it loaded before.
                (linkDetailHolder.imageView.tag as? ImageLoader2.ImageResponse)?.clear()
                linkDetailHolder.imageView.tag = eightImageLoader.loadSized(
                    banner.linkUrl,
                    ProgressImageCallback(R.drawable.no_image_ogp_small, linkDetailHolder.imageView, linkDetailHolder.imageProgress),
                    0,
                    0
                )
                linkDetailHolder.container.setOnClickListener { actions.openUrl(banner.subtitle) }
            }
            is None -> linkDetailHolder.container.visibility = View.GONE
        }
    }
}
