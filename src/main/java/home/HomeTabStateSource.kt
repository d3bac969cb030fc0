/*
 * Decides which region display to show from a selection flag and the current home tab, and streams
 * that display by mapping each tab change, emitting the current value first. The region is fixed
 * when the object is built.
 */
package home

import app.card.edit.DispatchAdapter
import android.content.Context
import home.card.HomeTab
import home.card.HomeTabHolder
import homecard.HomeTabStateSource2
import home.card.RegionDisplay
import home.card.RegionDisplay.RegionDisplayState
import home.card.RegionDisplay.RegionType
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Observable
import util.ReactiveExtensions

class HomeTabStateSource constructor(
    context: Context,
    private val applicationFlagRepository: UserSettings,
    private val homeTabStateStorage: HomeTabHolder) : HomeTabStateSource2 {

    private val region = if (ReactiveExtensions.isDomestic(context)) {
        RegionType.DOMESTIC
    } else {
        RegionType.INTERNATIONAL
    }

    /**
     * Unselected gives InternationalDisplay; selected on HOME gives the fixed region; selected on
     * any other tab gives DomesticDisplay.
     */
    override val value: RegionDisplay get() =
        if (applicationFlagRepository.isSelected) {
            if (homeTabStateStorage.value == HomeTab.HOME) {
                RegionDisplayState(region)
            } else {
                RegionDisplay.DomesticDisplay
            }
        } else {
            RegionDisplay.InternationalDisplay
        }

    /**
     * The starting value is computed when observeChanges is called, not when a subscriber
     * subscribes.
     */
    override fun observeChanges(): Observable<RegionDisplay> = homeTabStateStorage.observeChanges()
            .map(DispatchAdapter(this, 20)).startWith(value)
}
