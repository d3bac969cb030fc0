/*
 * Holds one user row inflated from the standard user layout and exposes its child views for the
 * renderer. Each child is found by its own lookup object the first time the field is read, and
 * lazy caches it.
 */
package app.ui3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.view.UiUtils
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

class UserItemViewHolder(group: ViewGroup) : ItemHolder {

  /**
   * Inflated once per holder; every lookup below searches inside this view.
   */
  override val view: View = UiUtils.inflateView(group, R.layout.list_item_user, false)
  override val nameOrUpdatingStatus: TextView by lazy(UserItemNameLookup(this))
  override val companyName: TextView by lazy(UserItemCompanyNameLookup(this))
  override val department: TextView by lazy(UserItemDepartmentLookup(this))
  override val title: TextView by lazy(UserItemTitleLookup(this))
  override val cardImage: DorviRiaView by lazy(UserItemCardImageLookup(this))
  override val userIcon: CircleImageView by lazy(UserItemUserIconLookup(this))
  override val sticky: TextView by lazy(UserItemStickyLookup(this))
  override val alert: TextView by lazy(UserItemAlertLookup(this))
}
