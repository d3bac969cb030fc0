/*
 * Binds a post row with a period header, a message, and a content_area shared by a company list
 * holder and an article list holder. It implements ViewStates by returning those two holders as
 * styles and colors, each built on its first read.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.eightapp.R
import ui.style.ViewStates
import app.post.view.ArticleListViewHolder
import app.post.view.CompanyListViewHolder
import app.post.view.MessageViewHolder
import app.post.view.PeriodViewHolder

class NikkeiPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup), ViewStates {
    val headerNikkeiHolder = lazy {
        itemView.findViewById<View>(R.id.header_nikkei_area).let { PeriodViewHolder(it) }
    }
    val messageAreaHolder = lazy {
        itemView.findViewById<View>(R.id.message_area).let { MessageViewHolder(it) }
    }
    val companyListHolder = lazy {
        itemView.findViewById<ViewGroup>(R.id.content_area).let { CompanyListViewHolder(it) }
    }
    /**
     * Wraps the same content_area as companyListHolder, so two holders share one ViewGroup.
     */
    val articleListHolder = lazy {
        itemView.findViewById<ViewGroup>(R.id.content_area).let { ArticleListViewHolder(it) }
    }

    override val styles: CompanyListViewHolder
        get() = companyListHolder.value

    override val colors: ArticleListViewHolder
        get() = articleListHolder.value
}
