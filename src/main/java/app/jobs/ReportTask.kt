package app.jobs

import app.dispatch5.SingleUseCase
import app.dispatch5.UseCaseDispatcher
import java.util.concurrent.Callable
import lc.l_2
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single

class ReportTask(
    override val scope: UseCaseDispatcher,
    private val helper: UserSettings
) : SingleUseCase<Unit> {

    /**
     * Same shape as the profile task, but calls load() instead of run() on the settings.
     */
    override fun getSingle(): Single<Unit>
        = l_2(Callable<Unit> { helper.load() }).v(vc.a_2.c)
}
