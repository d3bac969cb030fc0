/*
 * Search-badge callback that starts the team appeal activity, built from the chat intents, with
 * MY_NETWORK_SEARCH passed as the access source.
 */
package ui.navigation2

import android.app.Activity
import app.company.vp.NetworkSearchEntryPoint
import app.navigation3.NavigationIntents
import app.search.badge.CallbackHolder

internal class MyNetworkSearchNavigator(
    private val activity: Activity,
    private val navigationComponent: NavigationIntents
) : CallbackHolder.Callback {

    override fun run() {
        activity.startActivity(
            navigationComponent.chatIntents.createEightTeamAppealIntent(
                accessSource = NetworkSearchEntryPoint.MY_NETWORK_SEARCH
            )
        )
    }
}
