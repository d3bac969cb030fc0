package post.item.binding

import android.view.View
import app.ad.AdClickHandler
import app.binding.DrawableConsumer
import app.image.ImageViewConsumer
import app.post.item.AdPostItem
import app.post.item.PostItemListener
import app.post.item2.ImageBindingDisposables
import app.post.item2.ImageLoaderDisposables
import app.rx.ReactiveExtensions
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
     * Disposing this delegate also clears both image binders, so their requests end with the
     * binder.
     */
    val disposables = AutoDisposeDelegate(postItemAdsContentBinder, postItemHeaderAdsBinder)

    fun bindAds(viewHolder: AdsPostItemViewHolder, postItem: AdPostItem) {
        viewHolder.itemView.setOnClickListener { adActions.handleAdClick(postItem.adItem) }

        // 企業情報表示部分
        viewHolder.headerAdsArea.value.apply {
            // Visibility is set on every bind, so a recycled holder that hid the header shows it
            // again.
            view.visibility = View.VISIBLE
            title.text = postItem.adItem.title
            companyName.text = postItem.adItem.companyName
            val companyIconRequest = postItemHeaderAdsBinder.imageLoader.load(postItem.adItem.companyIconUrl)
            val companyIconObserver = fc.h_2(DrawableConsumer(companyIcon, 1), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
            companyIconRequest.b(companyIconObserver)
            // The observer is tied to the icon view, so a recycled view drops the old image
            // request.
            ReactiveExtensions.disposeWith(postItemHeaderAdsBinder, companyIconObserver, companyIcon)
        }
        // 掲載記事表示部分
        viewHolder.contentArea.value.apply {
            adsBody.text = postItem.adItem.body
            subTitle.text = postItem.adItem.subtitle
            detailButton.text = postItem.adItem.detailButtonText
            detailButton.setOnClickListener(
                { adActions.handleAdClick(postItem.adItem) }
            )
            val adsImageRequest = postItemAdsContentBinder.imageLoader.load(postItem.adItem.adsImageUrl)
            val adsImageObserver = fc.h_2(ImageViewConsumer(adsImage, 22), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
            adsImageRequest.b(adsImageObserver)
            // Same as the icon: the old image load must not land in a reused view.
            ReactiveExtensions.disposeWith(postItemAdsContentBinder, adsImageObserver, adsImage)
        }

        setupImpressionTracking(viewHolder.itemView, viewHolder.container) {
            this.adActions.trackImpression(postItem.adItem)
            // The ad tracker runs before the general logger, and both fire together on the same
            // impression.
            this.postItemImpressionLogger.onPostItem(postItem)
        }
    }

    /**
     * A null tag disposes everything, not just untagged items.
     */
    override fun dispose() = disposables.dispose(null)
    override fun add(autoDisposable: ac.b_2) = disposables.add(autoDisposable)
    override fun add(item: ac.b_2, tag: String) = disposables.add(item, tag)
    override fun dispose(tag: String?) = disposables.dispose(tag)
}
