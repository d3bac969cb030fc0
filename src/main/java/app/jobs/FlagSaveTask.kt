package app.jobs

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.userstatus.UserStatusListener
import zb.s_2

internal class FlagSaveTask(
    override val scope: UseCaseDispatcher,
    val flagStore: UserStatusListener
) : OneArgUseCase<Boolean> {

    override fun getSingle(flag: Boolean): s_2<Unit> {
        // All work is deferred to DistinctPredicate, which runs on each subscription.
        return s_2.l(DistinctPredicate(this, flag))
    }
}
