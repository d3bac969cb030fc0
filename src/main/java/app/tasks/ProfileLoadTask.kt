package app.tasks

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.util.concurrent.Callable
import lc.l_2
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single

internal class ProfileLoadTask(
    override val scope: UseCaseDispatcher,
    private val helper: UserSettings
) : SingleUseCase<Unit> {

    /**
     * A new deferred source is built on each read, so helper.run() executes once per subscription,
     * not once per task.
     */
    override fun getSingle(): Single<Unit>
        = l_2(Callable<Unit> { helper.run() }).v(vc.a_2.c)
}
