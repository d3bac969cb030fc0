/*
 * Inflates the image sub content layout into the frame on construction. The progress bar and image
 * are looked up lazily from that inflated view.
 */
package app.post.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.view.inflate
import net.eightapp.R

class ImageContentHolder(val container: FrameLayout) {
  val contentView: View = container.inflate(R.layout.post_item_part_sub_content_image, true)

  val imageLoadingProgress by lazy { contentView.findViewById(R.id.image_loading_progress) as ProgressBar }
  val subContentImage by lazy { contentView.findViewById(R.id.sub_content_image) as ImageView }
}
