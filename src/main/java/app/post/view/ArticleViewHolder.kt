/*
 * Holds one article item's views; the item layout is built once at construction with false as the
 * last argument, while its child views are looked up by id only when first read and then cached.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.view.UiUtils
import com.google.android.material.button.MaterialButton
import net.eightapp.R

class ArticleViewHolder(view: ViewGroup) {
    val view: View =
            UiUtils.inflateView(view, R.layout.post_item_part_nikkei_article, false)
    // "this.view" is the inflated item, not the constructor's parent group
    val articleTitle: TextView by lazy { this.view.findViewById<TextView>(R.id.article_title) }
    val publishedAt: TextView by lazy { this.view.findViewById<TextView>(R.id.published_at) }
    /**
     * findViewById is cast to MaterialButton, so the view with this id must be that class or the
     * first read throws.
     */
    val shareArticleButton: MaterialButton by lazy { this.view.findViewById<MaterialButton>(R.id.share_article_button) }
    val companyName: TextView by lazy { this.view.findViewById<TextView>(R.id.company_name) }
}
