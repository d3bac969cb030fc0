/*
 * Writes a Boolean into the user settings each time the returned Single is subscribed, then emits
 * Unit. Building the Single writes nothing, and a failed write reaches the subscriber as the
 * Single's error.
 */
package app.feed4

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.core.Single
import user.settings.UserSettings

class UserSettingUpdater(
    override val scope: ScreenStateDispatcher,
    private val settings: UserSettings
) : OneArgUseCase<Boolean, Unit> {

    /**
     * arg0 goes straight to settings.value; no dispatch to scope follows.
     */
    override fun getSingle(arg0: Boolean): Single<Unit> {
        return SingleFromCallable { settings.value = arg0 }
    }

}
