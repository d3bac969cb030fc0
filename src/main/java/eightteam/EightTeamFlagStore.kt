package eightteam

import app.preferences.AppPreferences
import app.settings.FlagSettingStore

/**
 * Whether the user may still ask about Eight Team (the company premium plan): the
 * ableToInquireEightTeam flag of the user status kept in the preferences. The landing page clears
 * it once the inquiry is sent; with no stored status there is nothing to change.
 */
class EightTeamFlagStore(private val preferences: AppPreferences) : FlagSettingStore {
    override fun setEnabled(value: Boolean) {
        val status = preferences.getUserStatus() ?: return
        preferences.setUserStatus(status.copy(ableToInquireEightTeam = value))
    }
}
