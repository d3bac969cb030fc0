/*
 * Creates a new HomeTabStateSource for each key, which must be a HomeTabHolder or the cast throws.
 */
package home

import android.content.Context
import home.card.HomeCardPresenter
import home.card.HomeTabHolder
import homecard.HomeTabStateSource2
import user.settings.UserSettings

class HomeTabStateFactory constructor(
    private val context: Context,
    private val applicationFlagRepository: UserSettings) : HomeCardPresenter {

    override fun get(key: Any): HomeTabStateSource2 = HomeTabStateSource(
        context,
        applicationFlagRepository,
        key as HomeTabHolder)
}
