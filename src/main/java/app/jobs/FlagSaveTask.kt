/*
 * Runs ToggleCallable with this task and the flag when subscribed and completes with Unit,
 * whatever the callable returns.
 */
package app.jobs

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.userstatus.UserStatusListener
import io.reactivex.rxjava3.core.Single

class FlagSaveTask(
    override val scope: UseCaseDispatcher,
    val flagStore: UserStatusListener
) : OneArgUseCase<Boolean, Unit> {

    override fun getSingle(flag: Boolean): Single<Unit> {
        // No scheduler is set, so the callable runs on the subscribing thread.
        return Single.fromCallable(ToggleCallable(this, flag)).map { Unit }
    }
}
