/*
 * Sends a resign request with comment, address and password. On success it cancels the background
 * sync timer and clears all app data. Work is subscribed on the io scheduler.
 */
package net.dorviria.common.domain.usecase.onboarding

import android.content.Context
import api.client.AccountApi
import api.client.ApiProvider
import appreset.AppDataReset
import appreset.BackgroundSyncScheduler as SyncScheduler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import app.dispatch5.ThreeArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.core.Single

class ResignUseCase(
    override val scope: UseCaseDispatcher,
    private val apiProvider: ApiProvider<AccountApi>,
    private val context: Context,
    private val syncScheduler: SyncScheduler,
    private val appDataReset: AppDataReset
) : ThreeArgUseCase<String, String, String, Unit> {
    override fun getSingle(
        comment: String,
        address: String,
        password: String
    ): Single<Unit> {
        val resigned = apiProvider.get().resign(comment, address, password)
        // Any API failure becomes ResignError. Completion is turned into a Unit value so that the
        // success hook below can run.
        val single = resigned.onErrorResumeNext { Completable.error(ResignError()) }.toSingleDefault(Unit)
        // The timer is cancelled before data is cleared. Both steps run only after the server
        // accepts the request, so a failed resign leaves local data and scheduling untouched.
        return SingleDoOnSuccess(single) {
            syncScheduler.cancelTimer()
            appDataReset.clearAllData()
        }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }

    class ResignError : Exception()
}
