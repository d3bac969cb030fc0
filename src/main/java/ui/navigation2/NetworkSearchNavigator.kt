/*
 * Search-result callback that starts the team appeal activity from the chat intents, also passing
 * MY_NETWORK_SEARCH as the access source.
 */
package ui.navigation2

import android.app.Activity
import app.company.vp.NetworkSearchEntryPoint
import app.navigation3.NavigationIntents
import app.search.badge.MeSearchResultDelegate

internal class NetworkSearchNavigator(
    private val activity: Activity,
    private val navigationComponent: NavigationIntents
) : MeSearchResultDelegate.Callback {

    override fun run() {
        activity.startActivity(
            navigationComponent.chatIntents.createEightTeamAppealIntent(
                accessSource = NetworkSearchEntryPoint.MY_NETWORK_SEARCH
            )
        )
    }
}
