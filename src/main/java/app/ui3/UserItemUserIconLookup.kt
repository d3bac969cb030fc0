/*
 * Lazy initializer that finds the circular user icon view in a standard user row.
 */
package app.ui3

import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R

class UserItemUserIconLookup(val holder: UserItemViewHolder) : () -> CircleImageView {
  override fun invoke(): CircleImageView = holder.view.findViewById(R.id.user_icon)
}
