/*
 * Lazy initializer that finds the name TextView in a borderless row.
 */
package app.ui3

import android.widget.TextView
import net.eightapp.R

class BorderlessNameLookup(val holder: BorderlessItemViewHolder) : () -> TextView {
  override fun invoke(): TextView = holder.view.findViewById(R.id.name)
}
