/*
 * Shows a feed of news entries and ads in a RecyclerView, picking one of two holder layouts per
 * position from the item's FeedItem subtype. At construction the item source is also subscribed to
 * as a change stream, and each change is forwarded to the adapter. That subscription and every ad
 * holder are registered with this adapter's AutoDisposable. Binding fills text, icons, read state
 * and click handlers, and for ads it also starts an icon load and hooks impression tracking.
 */
package net.dorviria.component.main.news

import app.actionlog.ActionLogger
import app.ad.AdClickHandler
import app.ad2.AdLoader
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.factory.CompanyLogoBinder
import app.factory.UserIconBinder
import io.reactivex.rxjava3.internal.functions.Functions
import app.image.glide.ImageLoader2
import app.news.intent.NewsItemViewBinder
import app.items.adapterChanges
import app.mileno.FeedItem
import app.mileno.NewsLinkTarget
import app.mileno.MileNoItemSource
import notifications.NotificationList
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import net.eightapp.R

/**
 * ニュースのリストを表示するアダプタ。
 */
class NewsListAdapter(
    context: Context,
    private val items: MileNoItemSource,
    private val userIconBinder: UserIconBinder,
    private val companyLogoBinder: CompanyLogoBinder,
    private val detailActions: NewsListViewHolder.NewsActions,
    private val actionLogger: ActionLogger,
    private val newsAdImpressionHelper: NewsItemViewBinder,
    private val adActions: AdClickHandler,
    private val imageLoader: AdLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AutoDisposable by AutoDisposeDelegate() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // リストの変更をアダプタへ反映する
        val changes = (items as NotificationList).changes()
        // adapterChanges() supplies the consumer applied to each emitted change; errors go to the
        // missing-error handler and completion does nothing.
        val changesObserver = LambdaObserver(adapterChanges(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        changes.subscribe(changesObserver)
        add(changesObserver)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The ordinal is the view type, so CONTENT is 0 and AD is 1; onCreateViewHolder maps it back
     * with values()[viewType], which relies on both using this same enum.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is FeedItem.Content -> ViewType.CONTENT.ordinal
            is FeedItem.Ad -> ViewType.AD.ordinal
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.values()[viewType]) {
            ViewType.CONTENT ->
                layoutInflater.inflate(R.layout.news_list_item, parent, false)
                    .let { NewsListViewHolder.Content(it) }

            ViewType.AD ->
                layoutInflater.inflate(R.layout.news_list_ad_item, parent, false)
                    .let { NewsListViewHolder.Ad(imageLoader, parent, it) }
                    .also { addChild(it) }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as NewsListViewHolder
        val item = items[position]
        when (holder) {
            is NewsListViewHolder.Content -> {
                // This cast holds because getItemViewType chose the holder type from the same
                // item's subtype.
                val contentItem = item as FeedItem.Content
                holder.titleText.text = contentItem.title
                holder.dateText.setReferenceTime(contentItem.date.time)
                // Read items get a white background and unread ones light blue; setting it on
                // every bind keeps a recycled row from showing the previous item's color.
                holder.itemView.setBackgroundResource(if (contentItem.isRead) R.color.white else R.color.light_eight_blue)

                // Every branch sets both views' visibility, leaving exactly one of the user icon
                // and the company logo visible; INVISIBLE keeps the hidden view's layout space.
                when (contentItem.newsIcon) {
                    is NewsLinkTarget.User -> {
                        userIconBinder.bindIcon(holder.newsIcon, contentItem.newsIcon.userIcon, null)
                        holder.companyLogo.visibility = View.INVISIBLE
                        holder.newsIcon.visibility = View.VISIBLE
                    }
                    is NewsLinkTarget.Company -> {
                        companyLogoBinder.bindCompanyLogo(holder.companyLogo, contentItem.newsIcon.companyLogo)
                        holder.companyLogo.visibility = View.VISIBLE
                        holder.newsIcon.visibility = View.INVISIBLE
                    }
                    NewsLinkTarget.NoneTarget -> {
                        // 前回の画像読み込みを解除してからシステムアイコンを表示する
                        ((holder.newsIcon.tag as? ImageLoader2.ImageResponse))?.clear()
                        holder.newsIcon.setImageResource(R.drawable.icon_android_system)
                        holder.companyLogo.visibility = View.INVISIBLE
                        holder.newsIcon.visibility = View.VISIBLE
                    }
                }

                holder.newsKindIcon.setImageResource(contentItem.detailInfo.iconResId)

                // Each bind replaces the listener, so a click opens the item currently shown.
                holder.itemView.setOnClickListener { detailActions.openDetail(contentItem) }
            }
            is NewsListViewHolder.Ad -> {
                val adItem = item as FeedItem.Ad
                holder.adTitleText.text = adItem.adItem.title
                holder.adAdvertiserText.text = adItem.adItem.advertiser
                // A successful load shows the drawable and a failure sets null, so a recycled row
                // does not keep the previous ad's icon.
                val iconLoading = holder.imageLoader.load(adItem.adItem.icon)
                val iconObserver = ConsumerSingleObserver(
                    { drawable: Drawable -> holder.iconImage.setImageDrawable(drawable) },
                    { _: Throwable -> holder.iconImage.setImageDrawable(null) }
                )
                iconLoading.subscribe(iconObserver)
                // The holder's dispose and add are both called with the "icon" key, so this
                // subscription is tracked on the holder under that key.
                holder.dispose("icon")
                holder.add(iconObserver, "icon")

                // The callback reports an impression for this ad through adActions; the holder's
                // parent is passed along with the row view.
                newsAdImpressionHelper.bindView(holder.itemView, holder.parent) {
                    adActions.trackImpression(adItem.adItem)
                }

                holder.itemView.setOnClickListener { adActions.openAd(adItem.adItem) }
            }
        }
    }

    private enum class ViewType {
        CONTENT,
        AD
    }
}
