package app.account

import android.content.Context
import app.deeplink.AppVersion
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import support.ReactiveExtensions

/**
 * Saves the running app version as the last version seen (the login screen runs it, so a later start
 * can tell an update from the version saved here).
 */
class SyncTask(
    override val scope: ScreenStateDispatcher,
    @JvmField val context: Context,
    @JvmField val preferences: AppPreferences
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> = Single.fromCallable {
        preferences.setApplicationVersion(AppVersion(ReactiveExtensions.getAppVersion(context)))
    }
}
