/*
 * Closes the create-company-account appeal in the user settings on the IO scheduler each time it
 * is subscribed, completing with Unit; an exception from that call reaches the subscriber as an
 * error.
 */
package app.tasks

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.util.concurrent.Callable
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single

class ProfileLoadTask(
    override val scope: UseCaseDispatcher,
    private val helper: UserSettings
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit>
        = Single.fromCallable(Callable<Unit> { helper.closeCreateCompanyAccountAppeal() }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
}
