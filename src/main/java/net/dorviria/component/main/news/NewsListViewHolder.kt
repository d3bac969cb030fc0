/*
 * Holds the views of one news list row: the sealed base has two kinds, Content for news entries
 * and Ad for ads, and NewsListAdapter creates and fills one per position. Content looks up its
 * child views once by id at creation. Ad also keeps an AdLoader and the parent ViewGroup, and is
 * AutoDisposable so subscriptions started while binding can be tracked per holder.
 */
package net.dorviria.component.main.news

import app.ad2.AdLoader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import de.hdodenhof.circleimageview.CircleImageView
import app.mileno.FeedItem
import net.eightapp.R

/**
 * ニュースのリスト要素を表示するViewHolder。
 */
sealed class NewsListViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    class Content(
        view: View
    ) : NewsListViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.title_text)
        val dateText: NewsRelativeTimeTextView = view.findViewById(R.id.date_text)
        val newsIcon: CircleImageView = view.findViewById(R.id.news_icon)
        val companyLogo: ImageView = view.findViewById(R.id.company_logo)
        val newsKindIcon: ImageView = view.findViewById(R.id.news_kind_icon)
    }

    class Ad(
        val imageLoader: AdLoader,
        val parent: ViewGroup,
        view: View
    ) : NewsListViewHolder(view), AutoDisposable by AutoDisposeDelegate() {
        val adTitleText: TextView = view.findViewById(R.id.ad_title_text)
        val adAdvertiserText: TextView = view.findViewById(R.id.ad_advertiser_text)
        val iconImage: ImageView = view.findViewById(R.id.icon_image)
    }

    /**
     * ニュースのリスト要素に表示されたアクションを処理するインターフェース。
     */
    interface NewsActions {
        /**
         * Called with the tapped entry when a content row is clicked.
         */
        fun openDetail(item: FeedItem.Content)
    }

}
