/*
 * Creates the explicit intent that opens ApplyStarterPackActivity, and fills a DialogCallbacks
 * view holder from a contact action item, leaving its tag text hidden.
 */
package starterpack

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.colleague.ProfileItem
import app.listeners.DialogCallbacks
import net.dorviria.component.starter_pack.ApplyStarterPackActivity

class StarterPackIntentFactory(
  val context: Context
) {
  fun createIntent(): Intent {
    return Intent(context, ApplyStarterPackActivity::class.java)
  }

  fun bindViewHolder(viewHolder: DialogCallbacks, item: ProfileItem.ActionItem.ContactAction) {
    // The icon gets iconResId; title, subtitle and tint all use colorResId.
    viewHolder.icon.setImageResource(item.iconResId)

    viewHolder.infoText.setTextColor(ContextCompat.getColor(context, item.colorResId))
    viewHolder.tagText.setTextColor(ContextCompat.getColor(context, item.colorResId))
    viewHolder.tagText.background
      .setTint(ContextCompat.getColor(context, item.colorResId))

    // The tag is hidden after its color and tint are set, so those only show if it is made visible
    // later.
    viewHolder.tagText.visibility = View.GONE
  }
}
