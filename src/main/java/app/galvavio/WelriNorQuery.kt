/*
 * Sets the editable flag in user settings when the returned Single is subscribed, executing under
 * the injected dispatcher scope.
 */
package app.galvavio

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class WelriNorQuery(
        private val dispatcher: ScreenStateDispatcher,
        private val applicationFlagRepository: UserSettings
) : OneArgUseCase<Boolean, Any> {

    override fun getSingle(arg: Boolean): Single<Any> {
        // The setter runs only on subscription, not when getSingle is called.
        return Single.fromCallable { applicationFlagRepository.setEditable(arg) }
    }

    // 以传入的参数执行
    override fun execute(arg: Boolean): Disposable {
        // Delegates unchanged to the default execute of OneArgUseCase.
        return super.execute(arg)
    }

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }
}
