/*
 * Handles the create-company-account prompt: confirm may call clearSelection on the settings, and
 * dismiss clears the preference flag.
 */
package app.sync3

import app.companyaccount.CreateCompanyAccountListener
import app.preferences.AppPreferences
import user.settings.UserSettings

class FlagSyncTask(
    private val preferences: AppPreferences,
    private val applicationFlagRepository: UserSettings,
) : CreateCompanyAccountListener {
    override fun onConfirm() {
        // clearSelection runs only when the flag is still set and isToggled reports false.
        if (preferences.isNeedToCreateCompanyAccountItem &&
            !applicationFlagRepository.isToggled()
        ) {
            applicationFlagRepository.clearSelection()
        }
    }

    override fun onDismiss() {
        preferences.isNeedToCreateCompanyAccountItem = false
    }
}
