package app.view

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

/**
 * Crash report helpers. On logout (AppDataReset.clearAllData) the signed-in user's identity is
 * taken off the crash reports, so reports sent afterwards name nobody.
 */
class CrashlyticsUtils @Inject constructor() {

    fun clearUserData() {
        FirebaseCrashlytics.getInstance().setUserId("")
    }
}
