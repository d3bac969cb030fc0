/*
 * Backs the home display flag with the stored tutorial preference, and edits the stored user
 * status by copying it with one field changed.
 */
package home

import home.card.DisplayFlag
import app.preferences.AppPreferences
import app.userstatus.UserStatusListener

class HomeSettingsAdapter(internal val store: AppPreferences) :
        DisplayFlag, UserStatusListener {

    override var isNeedToDisplay: Boolean
        get() = store.isNeedToTutorial
        set(shown) {
            store.isNeedToTutorial = shown
        }

    /**
     * Throws when no user status is stored.
     */
    val isPremium: Boolean
        get() = store.getUserStatus()?.isEightTeamMember ?: throw IllegalStateException("user status is null")

    override fun setFlag(isTemporaryUser: Boolean) {
        val status = store.getUserStatus()
        // If no status is stored, null is written back instead of a new status.
        store.setUserStatus(status?.copy(isTemporaryUser = isTemporaryUser))
    }

    override fun setShown(shown: Boolean) {
        isNeedToDisplay = shown
    }
}
