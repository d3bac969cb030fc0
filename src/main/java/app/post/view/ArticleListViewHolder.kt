/*
 * Gives lazy access to a post's after-link section, with the article list serving as the
 * ContentContainer container; nothing is built until a member is first read.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.view.UiUtils
import net.eightapp.R

class ArticleListViewHolder(group: ViewGroup) : ContentContainer {
    val rootView: View by lazy { UiUtils.inflateView(group, R.layout.post_item_nikkei_after_link_content, true) }
    /**
     * Reading container pulls in articleList and then rootView, so this first read is what calls
     * UiUtils.inflateView.
     */
    override val container: LinearLayout
        get() = articleList
    val articleList: LinearLayout by lazy { rootView.findViewById<LinearLayout>(R.id.article_list) }
    val articleNumberLink: TextView by lazy { rootView.findViewById<TextView>(R.id.article_number_link) }
}
