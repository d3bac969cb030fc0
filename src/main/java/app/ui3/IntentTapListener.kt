/*
 * Opens the person detail screen for a tapped user list item, using an activity held directly.
 */
package app.ui3

import android.app.Activity
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import net.dorviria.domain.person.PersonId

class IntentTapListener(
    private val activity: Activity,
    private val intentResolver: NavigationIntents,
) : UserItemRenderer.TapListener {
  override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
    // The intent is built from the tapped person's id and share scope.
    activity.startActivity(intentResolver.cardIntents.buildPersonDetailIntent(personId, personKind))
  }
}
