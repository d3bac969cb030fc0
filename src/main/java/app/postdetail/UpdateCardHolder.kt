/*
 * Gives typed access to the views of the card-update layout, which shows each changed card field
 * twice: the updated value and the value before it. Company name, title, postal code, address and
 * department each have an updated text view and a before text view. Each of those text views also
 * has its own ConstraintLayout Group, so a caller can hide a field's label and value together. The
 * layout is inflated under root on the first property read, and each view is then looked up once
 * through it.
 */
package app.postdetail

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import net.eightapp.R
import app.view.UiUtils

class UpdateCardHolder(val root: FrameLayout) {

  /**
   * Lazy, so nothing is inflated into root until a view is first read; every lookup below depends
   * on it.
   */
  private val cardView by lazy { UiUtils.inflateView(root, R.layout.post_detail_part_content_card_update, true) }
  val cardImage by lazy { cardView.findViewById<ImageView>(R.id.card_image) }
  /**
   * The updated-value and before-value text views are private and are exposed only through the
   * renamed getters at the end.
   */
  private val companyNameView by lazy { cardView.findViewById<TextView>(R.id.update_company_name) }
  private val titleView by lazy { cardView.findViewById<TextView>(R.id.update_title) }
  private val postalCodeView by lazy { cardView.findViewById<TextView>(R.id.update_postal_code) }
  private val addressView by lazy { cardView.findViewById<TextView>(R.id.update_address) }
  private val departmentView by lazy { cardView.findViewById<TextView>(R.id.update_department) }
  private val beforeCompanyNameView by lazy { cardView.findViewById<TextView>(R.id.before_company_name) }
  private val beforeTitleView by lazy { cardView.findViewById<TextView>(R.id.before_title) }
  private val beforePostalCodeView by lazy { cardView.findViewById<TextView>(R.id.before_postal_code) }
  private val beforeAddressView by lazy { cardView.findViewById<TextView>(R.id.before_address) }
  private val beforeDepartmentView by lazy { cardView.findViewById<TextView>(R.id.before_department) }
  val messageButton by lazy { cardView.findViewById<Button>(R.id.message_button) }

  private val companyNameGroup by lazy { cardView.findViewById<Group>(R.id.update_company_name_group) }
  private val titleGroup by lazy { cardView.findViewById<Group>(R.id.update_title_group) }
  private val postalCodeGroup by lazy { cardView.findViewById<Group>(R.id.update_postal_code_group) }
  private val addressGroup by lazy { cardView.findViewById<Group>(R.id.update_address_group) }
  private val departmentGroup by lazy { cardView.findViewById<Group>(R.id.update_department_group) }
  /**
   * Unlike the update groups, the before groups are public under their own names and have no
   * alias.
   */
  val beforeCompanyNameGroup by lazy { cardView.findViewById<Group>(R.id.before_company_name_group) }
  val beforeTitleGroup by lazy { cardView.findViewById<Group>(R.id.before_title_group) }
  val beforePostalCodeGroup by lazy { cardView.findViewById<Group>(R.id.before_postal_code_group) }
  val beforeAddressGroup by lazy { cardView.findViewById<Group>(R.id.before_address_group) }
  val beforeDepartmentGroup by lazy { cardView.findViewById<Group>(R.id.before_department_group) }

  // The names the post detail adapter binds these views by.
  val cardImageView: ImageView get() = cardImage
  val updateCompanyName: TextView get() = companyNameView
  val updateDepartment: TextView get() = departmentView
  val updateTitle: TextView get() = titleView
  val updatePostalCode: TextView get() = postalCodeView
  val updateAddress: TextView get() = addressView
  val beforeCompanyName: TextView get() = beforeCompanyNameView
  val beforeDepartment: TextView get() = beforeDepartmentView
  val beforeTitle: TextView get() = beforeTitleView
  val beforePostalCode: TextView get() = beforePostalCodeView
  val beforeAddress: TextView get() = beforeAddressView
  /**
   * Setting visibility on one of these groups applies it to every view the group references in the
   * layout.
   */
  val updateCompanyNameGroup: Group get() = companyNameGroup
  val updateDepartmentGroup: Group get() = departmentGroup
  val updateTitleGroup: Group get() = titleGroup
  val updatePostalCodeGroup: Group get() = postalCodeGroup
  val updateAddressGroup: Group get() = addressGroup
}
