/*
 * Lazy initializer that finds the alert TextView in a standard user row.
 */
package app.ui3

import android.widget.TextView
import net.eightapp.R

class UserItemAlertLookup(val holder: UserItemViewHolder) : () -> TextView {
  override fun invoke(): TextView = holder.view.findViewById(R.id.alert)
}
