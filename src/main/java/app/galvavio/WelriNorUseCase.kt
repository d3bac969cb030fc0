/*
 * Stores the given ActionLogCategory as the settings view type when the returned Single is
 * subscribed.
 */
package app.galvavio

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import user.settings.UserSettings
import app.requirement.ActionLogCategory
import io.reactivex.rxjava3.core.Single

class WelriNorUseCase(
        private val dispatcher: ScreenStateDispatcher,
        private val settingRepository: UserSettings
) : OneArgUseCase<ActionLogCategory, Any> {

    override fun getSingle(arg: ActionLogCategory): Single<Any> {
        // A lambda that ends in an assignment yields Unit, so the Single emits Unit after the
        // write.
        return Single.fromCallable { settingRepository.viewType = arg }
    }

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }
}
