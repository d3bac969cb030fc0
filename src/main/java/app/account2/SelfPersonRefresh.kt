package app.account2

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single

/**
 * Marks the signed-in user as a registered (no longer temporary) user in the stored user status
 * and hides the account registration navigation; a missing status stays missing. RefreshPersonUseCase
 * runs it once the user has set a login id (its R8 lambda: app.company3.SwitchDispatcher case 6).
 */
internal fun AppPreferences.refreshSelfPerson(): Single<Unit> = Single.fromCallable {
    setUserStatus(getUserStatus()?.copy(isTemporaryUser = false, accountRegistrationNaviVisible = false))
}
