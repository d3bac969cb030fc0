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

    override val isPremium: Boolean
        get() = store.userStatus?.isEightTeamMember ?: throw IllegalStateException("user status is null")

    override fun setAuthorized(authorized: Boolean) {
        // With no stored status the copy is null, so the store gets null.
        val status = store.userStatus
        store.userStatus = status?.copy(eightId = authorized)
    }
}
