/*
 * Bundles a nullable context and logger with a callback for when the menu is dismissed.
 */
package cardmenu

import android.content.Context
import app.actionlog.ActionLogger

class CardMenuDialog(
  val context: Context?,
  val store: ActionLogger?,
  val actions: CardMenuActions
) {
  interface CardMenuActions {
    fun onDismissed()
  }
}
