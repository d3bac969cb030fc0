/*
 * Inflates the post sub content layout into a frame at construction and builds sub holders for
 * headers, text, shared image and link preview on first access. Both header implementations read
 * contentView, which is already inflated by the time their lazy blocks run. The shared image, link
 * detail and not-found lookups search the whole container, not just contentView.
 */
package app.post.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.view.inflate
import net.eightapp.R

class PostContentHolder(val container: FrameLayout) {
  val contentView: View = container.inflate(R.layout.post_item_part_sub_content_post, true)

  /**
   * This is lazy, but PersonHeaderImpl looks up every view it needs as soon as it is constructed.
   * A layout lacking the person header ids therefore fails only when this property is first read.
   */
  val personHeader: PersonHeader by lazy { PersonHeaderImpl(this) }
  val companyHeader: CompanyHeader by lazy { CompanyHeaderImpl(this) }

  val textContent by lazy { MessageViewHolder(container) }

  val sharedImage by lazy { SharedImageHolder(container) }

  val linkDetail by lazy { LinkDetailHolder(container) }

  /**
   * Searches the container, and findViewById returns null when the id is absent, so this cast then
   * throws.
   */
  val notFoundText by lazy { container.findViewById(R.id.not_found) as TextView }

  /**
   * Its lookups run in the constructor, so a missing id throws at the first read of sharedImage.
   */
  class SharedImageHolder(val rootView: View) {
    val sharedImageArea: View = rootView.findViewById(R.id.shared_image_area)
    val sharedImageView: ImageView = rootView.findViewById(R.id.shared_image) as ImageView
    val imageLoadingProgress: ProgressBar = rootView.findViewById(R.id.image_loading_progress) as ProgressBar
  }

  /**
   * Like SharedImageHolder, it resolves every view at once when linkDetail is first read.
   */
  class LinkDetailHolder(view: View) {
    val container: View = view.findViewById(R.id.link_detail_container)
    val titleText: TextView = view.findViewById(R.id.link_detail_title) as TextView
    val siteText: TextView = view.findViewById(R.id.link_detail_site) as TextView
    val imageView: ImageView = view.findViewById(R.id.link_detail_image) as ImageView
    val imageProgress: ProgressBar = view.findViewById(R.id.link_detail_image_progress) as ProgressBar
  }
}
