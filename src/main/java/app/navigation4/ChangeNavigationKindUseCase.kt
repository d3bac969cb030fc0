/*
 * Use case that stores a DisplayMode as the sortOrder setting of UserSettings.
 */
package app.navigation4

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.post.display.DisplayMode
import app.scheduling.Schedulers
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single
class ChangeNavigationKindUseCase internal constructor(
    override val scope: ScreenStateDispatcher,
    val helper: UserSettings
) : OneArgUseCase<DisplayMode, Unit> {

    override fun getSingle(arg: DisplayMode): Single<Unit> {
        val t = java.util.concurrent.Callable { helper.sortOrder = arg }
        val s = Single.fromCallable(t)

        // Nothing is written until the Single is subscribed; the write then runs on a new-thread
        // scheduler.
        return s.subscribeOn(Schedulers.newThread)
    }
}
