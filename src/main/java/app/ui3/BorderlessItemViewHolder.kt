/*
 * Holds one user row inflated from the borderless layout and exposes its child views for the
 * renderer. Each child is found by its own lookup object the first time the field is read, and
 * lazy caches it for later reads.
 */
package app.ui3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.view.UiUtils
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

class BorderlessItemViewHolder(group: ViewGroup) : ItemHolder {

  /**
   * Inflated once per holder; every lookup below searches inside this view.
   */
  override val view: View = UiUtils.inflateView(group, R.layout.list_item_user_borderless_16dp, false)
  override val nameOrUpdatingStatus: TextView by lazy(BorderlessNameLookup(this))
  override val companyName: TextView by lazy(BorderlessCompanyNameLookup(this))
  override val department: TextView by lazy(BorderlessDepartmentLookup(this))
  override val title: TextView by lazy(BorderlessTitleLookup(this))
  override val cardImage: DorviRiaView by lazy(BorderlessCardImageLookup(this))
  override val userIcon: CircleImageView by lazy(BorderlessUserIconLookup(this))
  override val sticky: TextView by lazy(BorderlessStickyLookup(this))
  override val alert: TextView by lazy(BorderlessAlertLookup(this))
}
