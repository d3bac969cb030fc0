/*
 * Inflates the post link content into the group at construction and exposes the link preview
 * views, a company tag holder, a hiring label and a description area with its button. Only
 * ogpInfoView and hiringLabel are found at construction, so those two ids must exist in the
 * layout. Every other view is looked up on first read and cached by lazy.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.view.inflate
import com.makeramen.roundedimageview.RoundedImageView
import net.eightapp.R

class PostLinkHolder(group: ViewGroup) {
  val postLinkContent: View = group.inflate(R.layout.post_item_post_link_content, true)
  val ogpInfoView: LinearLayout = postLinkContent.findViewById(R.id.ogpInfoView) as LinearLayout
  val linkImageFrame: View by lazy { postLinkContent.findViewById(R.id.linkImageFrame) }
  val linkImageView by lazy { postLinkContent.findViewById(R.id.linkImageView) as RoundedImageView }
  val linkInfoLayout: View by lazy { postLinkContent.findViewById(R.id.linkInfoTextLayout) }
  val linkTitleText by lazy { postLinkContent.findViewById(R.id.linkTitleText) as TextView }
  val siteNameText by lazy { postLinkContent.findViewById(R.id.siteNameText) as TextView }
  val imageLoadProgress by lazy { postLinkContent.findViewById(R.id.imageLoadProgress) as ProgressBar }
  /**
   * Wraps the tag layout view in a CompanyTagHolder, whose own text lookup is also deferred until
   * it is read.
   */
  val companyTagHolder by lazy { CompanyTagHolder(postLinkContent.findViewById(R.id.company_tag_layout) as View) }

  /**
   * This lookup is eager, so it is resolved while the holder is constructed.
   */
  val hiringLabel: TextView = postLinkContent.findViewById(R.id.hiring_label) as TextView

  val descriptionArea: View by lazy { postLinkContent.findViewById(R.id.description_area) }
  val descriptionText by lazy { postLinkContent.findViewById(R.id.description) as TextView }
  val descriptionButton by lazy { postLinkContent.findViewById(R.id.description_button) as TextView }
}
