/*
 * Inflates the ads content layout into the given container on first use and exposes its body text,
 * image, subtitle and detail button.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.view.inflate
import com.google.android.material.button.MaterialButton
import net.eightapp.R

class AdsContentHolder(val container: ViewGroup) {
  /**
   * This is lazy, so nothing is inflated until one of the four views below is first read. Each of
   * those views is then found once and cached.
   */
  private val adsContent: View by lazy { container.inflate(R.layout.post_item_ads_content, true) }

  val adsBody by lazy { adsContent.findViewById(R.id.ads_body) as TextView }
  val adsImage by lazy { adsContent.findViewById(R.id.ads_image) as ImageView }
  val adsSubtitle by lazy { adsContent.findViewById(R.id.ads_subtitle) as TextView }
  val adsDetailButton by lazy { adsContent.findViewById(R.id.ads_detail_button) as MaterialButton }
}
