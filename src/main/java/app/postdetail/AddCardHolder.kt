/*
 * Gives typed access to the views of the card-add layout on the post detail screen, and inflates
 * that layout under root only when the first view is read. Every lookup goes through the single
 * lazily inflated cardView, so each view is found once and then cached. The two trailing
 * properties only rename existing views.
 */
package app.postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.makeramen.roundedimageview.RoundedImageView
import net.eightapp.R
import app.view.UiUtils

class AddCardHolder(val root: ViewGroup) {
  /**
   * Lazy, so a holder whose views are never read inflates nothing into root.
   */
  private val cardView by lazy { UiUtils.inflateView(root, R.layout.post_detail_content_card_add, true) }
  val cardInfoArea by lazy { cardView.findViewById<View>(R.id.card_info_area) }
  val cardImage by lazy { cardView.findViewById<RoundedImageView>(R.id.card_image) }
  /**
   * Private, so it is reachable from outside only through badge.
   */
  private val oldBadge by lazy { cardView.findViewById<ImageView>(R.id.badge_old) }
  val careerRangeTitle by lazy { cardView.findViewById<TextView>(R.id.career_range_title) }
  val careerRange by lazy { cardView.findViewById<TextView>(R.id.career_range) }
  val updaterCompanyName by lazy { cardView.findViewById<TextView>(R.id.updater_company_name) }
  val updaterDepartment by lazy { cardView.findViewById<TextView>(R.id.updater_department) }
  val updaterTitle by lazy { cardView.findViewById<TextView>(R.id.updater_title) }
  val messageButton by lazy { cardView.findViewById<Button>(R.id.message_button) }
  val companyNameGroup by lazy { cardView.findViewById<Group>(R.id.company_name_group) }
  val departmentGroup by lazy { cardView.findViewById<Group>(R.id.department_group) }
  val titleGroup by lazy { cardView.findViewById<Group>(R.id.title_group) }

  // The names the post detail adapter binds these views by.
  val cardImageView: RoundedImageView get() = cardImage
  val badge: ImageView get() = oldBadge
}
