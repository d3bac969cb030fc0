/*
 * Fills a link preview card inside the given view from an OGPInfo. The title and site name are set
 * as text, and the hiring label shows only when the info is flagged as hiring. The image view is
 * shown and loaded with a placeholder when an image URL exists, and hidden otherwise. Child views
 * are looked up lazily, on first use.
 */
package app.sharedpost

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.glide.ImageLoader2
import app.post.item.OGPInfo
import net.eightapp.R

class OgpCardView(private val view: View, private val imageLoader: ImageLoader2) {

    val imageView by lazy { view.findViewById<ImageView>(R.id.ogp_image) }
    val titleView by lazy { view.findViewById<TextView>(R.id.ogp_title) }
    val siteNameView by lazy { view.findViewById<TextView>(R.id.ogp_site_name) }
    val hiringLabel by lazy { view.findViewById<View>(R.id.ogp_hiring_label) }

    fun bind(ogpInfo: OGPInfo) {
        titleView.setText(ogpInfo.title)
        siteNameView.setText(ogpInfo.siteName)

        hiringLabel.visibility = if (ogpInfo.isHiring) View.VISIBLE else View.GONE

        ogpInfo.imageURL?.let {
            ogpImage.visibility = View.VISIBLE
            imageLoader.loadWithPlaceholder(
                ogpImage,
                it,
                0,
                false
            )
        } ?: run {
            ogpImage.visibility = View.GONE
        }
    }

    val ogpImage: ImageView
        get() = imageView
}
