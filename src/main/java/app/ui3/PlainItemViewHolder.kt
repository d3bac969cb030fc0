/*
 * Wraps an already-created user row view and exposes its child views through ItemHolder, so the
 * renderer can fill it like the inflating holders.
 */
package app.ui3

import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

internal class PlainItemViewHolder(override val view: View) : ItemHolder {
  /**
   * Each id is searched only on the first read of its field; later reads return the cached view.
   */
  override val nameOrUpdatingStatus: TextView by lazy { view.findViewById<TextView>(R.id.name) }
  override val companyName: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }
  override val department: TextView by lazy { view.findViewById<TextView>(R.id.department) }
  override val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }
  override val cardImage: DorviRiaView by lazy { view.findViewById<DorviRiaView>(R.id.card_image) }
  override val userIcon: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.user_icon) }
  override val sticky: TextView by lazy { view.findViewById<TextView>(R.id.sticky) }
  override val alert: TextView by lazy { view.findViewById<TextView>(R.id.alert) }
}
