/*
 * Calls the user settings' load() on the IO scheduler each time it is subscribed and completes
 * with Unit.
 */
package app.jobs

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.util.concurrent.Callable
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single

class ReportTask(
    override val scope: UseCaseDispatcher,
    private val helper: UserSettings
) : SingleUseCase<Unit> {

    /**
     * An exception thrown by load() reaches the subscriber as an error.
     */
    override fun getSingle(): Single<Unit>
        = Single.fromCallable(Callable<Unit> { helper.load() }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
