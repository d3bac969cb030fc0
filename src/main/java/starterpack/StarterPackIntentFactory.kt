package starterpack

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.colleague.ProfileItem
import listeners.ActionViewHolder
import navigation.IntentResolver
import net.dorviria.component.starter_pack.ApplyStarterPackActivity

/**
 * Builds the intent for the starter pack screen and styles its action row.
 */
internal class StarterPackIntentFactory(
  private val context: Context
) : IntentResolver.ShareIntents {
  override fun createIntent(): Intent {
    return Intent(context, ApplyStarterPackActivity::class.java)
  }

  fun bindViewHolder(viewHolder: ActionViewHolder, item: ProfileItem.ActionItem.ContactAction) {
    // The icon gets titleResId; title, subtitle and tint all use iconResId2.
    viewHolder.icon.setImageResource(item.titleResId)

    viewHolder.title().setTextColor(ContextCompat.getColor(context, item.iconResId2))
    viewHolder.subtitle().setTextColor(ContextCompat.getColor(context, item.iconResId2))
    // Tinting the subtitle background mutates the shared drawable unless it was mutated first.
    viewHolder.subtitle().background
      .setTint(ContextCompat.getColor(context, item.iconResId2))

    // The subtitle is styled but then hidden, so only the title shows.
    viewHolder.subtitle().visibility = View.GONE
  }
}
