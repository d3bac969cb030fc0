/*
 * Supplies the after-link article layout as a ContentContainer, whose container returns the
 * article list. The layout is inflated into the given group the first time container or
 * articleList is read. The logo view is exposed separately and is resolved from the same inflated
 * layout.
 */
package app.postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.post.view.ContentContainer
import app.view.UiUtils
import net.eightapp.R
import net.eightapp.R.id as IdResources

class NikkeiAfterLinkViewHolder(
    group : ViewGroup
) : ContentContainer {
    private val inflatedView: View by lazy {
        UiUtils.inflateView(
            parent = group,
            layoutResId = R.layout.post_detail_content_nikkei_after_link,
            attachToRoot = true
        )
    }

     val articleList: LinearLayout by lazy {
        inflatedView.findViewById(IdResources.article_list)
    }
    val nikkeiLogo: ImageView by lazy {
        inflatedView.findViewById(IdResources.nikkei_logo_after_link)
    }


    override val container: LinearLayout get() {
        return articleList
    }

}
