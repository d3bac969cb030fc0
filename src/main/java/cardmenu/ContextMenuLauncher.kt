/*
 * Holds a nullable context and an optional callback for when a menu item is selected.
 */
package cardmenu

import android.content.Context

class ContextMenuLauncher(
  val context: Context?,
  val actions: ContextMenuActions?
) {

  interface ContextMenuActions {
    fun onMenuItemSelected()
  }

}
