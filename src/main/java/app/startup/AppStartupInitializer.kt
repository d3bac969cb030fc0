/*
 * A startup Callback that, when run, reads the app version from the context through
 * ReactiveExtensions and stores it in AppPreferences as an AppVersion.
 */
package app.startup

import android.content.Context
import app.callback.Callback
import app.deeplink.AppVersion
import app.preferences.AppPreferences
import javax.inject.Inject
import support.ReactiveExtensions

class AppStartupInitializer @Inject constructor(
    private val repository: AppPreferences,
    private val context: Context
) : Callback {
    override fun run() {
        repository.setApplicationVersion(AppVersion(ReactiveExtensions.getAppVersion(context)))
    }
}
