package app.background

import android.content.Context
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.sqlite.DatabaseHolder
import io.reactivex.rxjava3.core.Single

/**
 * Records one user action (its action id and a JSON property) for upload: ActionLogEnqueuer writes
 * the row into UNSENTACTIONLOGS and schedules SendActionLogWorker, which sends the stored logs.
 */
class SendActionLogUseCase(
    override val scope: UseCaseDispatcher,
    @JvmField val context: Context,
    @JvmField val actionLogDao: DatabaseHolder
) : TwoArgUseCase<Long, String, Unit> {

    // The enqueuer is a raw SingleOnSubscribe that emits Unit; map gives the result its type.
    override fun getSingle(arg1: Long, arg2: String): Single<Unit> =
        Single.create(ActionLogEnqueuer(this, arg1, arg2)).map { Unit }
}
