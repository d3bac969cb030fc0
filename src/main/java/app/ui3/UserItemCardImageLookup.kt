/*
 * Lazy initializer that finds the card image view in a standard user row.
 */
package app.ui3

import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

class UserItemCardImageLookup(val holder: UserItemViewHolder) : () -> DorviRiaView {
  override fun invoke(): DorviRiaView = holder.view.findViewById(R.id.card_image)
}
