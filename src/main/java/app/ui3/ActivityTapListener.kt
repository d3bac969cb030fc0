/*
 * Opens the person detail screen for a tapped user list item.
 */
package app.ui3

import android.app.Activity
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import net.dorviria.domain.person.PersonId

class ActivityTapListener(
    private val activity: javax.inject.Provider<Activity>,
    private val intentResolver: NavigationIntents,
) : UserItemRenderer.TapListener {

  override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
    // The activity comes from the provider at tap time, not when this listener is built.
    activity.get().startActivity(
      intentResolver.cardIntents.buildPersonDetailIntent(personId, personKind)
    )
  }
}
