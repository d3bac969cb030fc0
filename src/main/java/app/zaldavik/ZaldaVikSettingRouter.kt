/*
 * Handles a selection from the settings adapter by starting, from the given fragment, the activity
 * for the selector intent built for the chosen id.
 */
package app.zaldavik

import androidx.fragment.app.Fragment
import app.navigation3.NavigationIntents
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingAdapter

class ZaldaVikSettingRouter(
    private val fragment: Fragment,
    private val connectionRouter: NavigationIntents
) :
    ZaldaVikSettingAdapter.Action {

    override fun onZaldaVikSelected(zaldaVikId: String) {
        fragment.startActivity(connectionRouter.cytaTiaIntents.getZaldaVikSelectorIntent(zaldaVikId))
    }
}
