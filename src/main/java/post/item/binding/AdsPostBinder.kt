/*
 * Fills an ad post's view holder in one pass. The header gets the title and advertiser and loads
 * the icon. The content area gets the body, subtitle, call-to-action and banner. Tapping the whole
 * card or the detail button goes to the same ad click handler. Each image load is registered with
 * one of the two binders, together with its view. Impressions are reported both to the ad handler
 * and to the post item logger. The binder's own AutoDisposable calls are forwarded to a delegate
 * built from those two binders.
 */
package post.item.binding

import android.view.View
import app.ad.AdClickHandler
import app.binding.DrawableConsumer
import app.ad2.AdImage
import app.post.item.AdPostItem
import app.post.item.PostItemListener
import app.post.item2.ImageBindingDisposables
import app.post.item2.ImageLoaderDisposables
import app.rx.disposeWith
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.view.setupImpressionTracking
import net.dorviria.post.ui.viewHolders.AdsPostItemViewHolder

class AdsPostBinder(
    val postItemHeaderAdsBinder: ImageBindingDisposables,
    val postItemAdsContentBinder: ImageLoaderDisposables,
    val postItemImpressionLogger: PostItemListener,
    val adActions: AdClickHandler
) : AutoDisposable {
    /**
     * Built from both image binders; the four overrides at the end forward every add and dispose
     * call here.
     */
    val disposables = AutoDisposeDelegate(postItemAdsContentBinder, postItemHeaderAdsBinder)

    fun bindAds(viewHolder: AdsPostItemViewHolder, postItem: AdPostItem) {
        // The card tap and the detail button below both call handleAdClick with the same ad item.
        viewHolder.itemView.setOnClickListener { adActions.handleAdClick(postItem.adItem) }

        // 企業情報表示部分
        viewHolder.headerAdsArea.apply {
            view.visibility = View.VISIBLE
            title.text = postItem.adItem.title
            companyName.text = postItem.adItem.advertiser
            val companyIconRequest = postItemHeaderAdsBinder.imageLoader.load(postItem.adItem.icon)
            // No error handler is passed, so icon load errors go to RxJava's missing-error-handler
            // path.
            val companyIconObserver = companyIconRequest.subscribe(DrawableConsumer(companyIcon, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
            // Registers the icon subscription with the header binder, paired with the icon view it
            // draws into.
            postItemHeaderAdsBinder.disposeWith(companyIconObserver, companyIcon)
        }
        // 掲載記事表示部分
        viewHolder.contentArea.apply {
            adsBody.text = postItem.adItem.body
            adsSubtitle.text = postItem.adItem.subTitle
            adsDetailButton.text = postItem.adItem.clickToAction
            adsDetailButton.setOnClickListener(
                { adActions.handleAdClick(postItem.adItem) }
            )
            // The banner is a URL (loaded with its placeholder) or a drawable the ad already holds.
            val adsImageRequest = when (val banner = postItem.adItem.banner) {
                is AdImage.Loadable -> postItemAdsContentBinder.imageLoader.loadWithPlaceholder(adsImage, banner.value.url, banner.value.placeHolderImageResId, false)
                is AdImage.Drawable -> { adsImage.setImageDrawable(banner.value); null }
            }
            // The Drawable branch yields a null request, so this action then clears nothing; the
            // Loadable request is released through the same disposable path as the icon.
            val adsImageObserver = io.reactivex.rxjava3.disposables.Disposable.fromAction { adsImageRequest?.clear() }
            postItemAdsContentBinder.disposeWith(adsImageObserver, adsImage)
        }

        // The block reports the impression twice: to the ad handler for tracking and to the post
        // item logger.
        setupImpressionTracking(viewHolder.itemView, viewHolder.container) {
            this.adActions.trackImpression(postItem.adItem)
            this.postItemImpressionLogger.onPostItem(postItem)
        }
    }

    /**
     * Plain dispose forwards a null tag to the delegate's tagged dispose.
     */
    override fun dispose() = disposables.dispose(null)
    override fun add(autoDisposable: io.reactivex.rxjava3.disposables.Disposable) = disposables.add(autoDisposable)
    override fun add(item: io.reactivex.rxjava3.disposables.Disposable, tag: String?) = disposables.add(item, tag)
    override fun dispose(tag: String?) = disposables.dispose(tag)
}
