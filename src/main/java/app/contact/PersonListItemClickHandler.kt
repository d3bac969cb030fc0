/*
 * Opens the person detail screen for a tapped user row, building the intent from the person id and
 * share scope through the navigator's card intents.
 */
package app.contact

import androidx.fragment.app.Fragment
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import app.ui3.UserItemRenderer
import net.dorviria.domain.person.PersonId

class PersonListItemClickHandler(
        val fragment: Fragment,
        val navigator: NavigationIntents
) : UserItemRenderer.TapListener {
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        // If the fragment has no context, the tap is ignored and nothing opens.
        fragment.context?.run {
            startActivity(navigator.cardIntents.buildPersonDetailIntent(personId, personKind))
        }
    }
}
