/*
 * Lazy initializer that finds the sticky label TextView in a standard user row.
 */
package app.ui3

import android.widget.TextView
import net.eightapp.R

class UserItemStickyLookup(val holder: UserItemViewHolder) : () -> TextView {
  override fun invoke(): TextView = holder.view.findViewById(R.id.sticky)
}
