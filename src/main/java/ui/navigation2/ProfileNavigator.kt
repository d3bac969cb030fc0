/*
 * Tap listener for user list rows that opens person detail for the tapped person id and share
 * scope, always flagging the launch as coming from card detail.
 */
package ui.navigation2

import android.app.Activity
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.ui3.UserItemRenderer
import net.dorviria.domain.person.PersonId

internal class ProfileNavigator(
    private val activity: Activity,
    private val navigationComponent: NavigationIntents
) : UserItemRenderer.TapListener {

    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        activity.startActivity(
            navigationComponent.cardIntents.buildPersonDetailIntent(
                personId = personId,
                personKind = personKind,
                isFromCardDetail = true
            )
        )
    }
}
