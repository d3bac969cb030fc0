/*
 * Resets local app data, optionally after fetching the login state. When the flag is true the
 * reset runs only if the fetch succeeds; otherwise it runs right away. The whole chain is
 * subscribed on the IO scheduler.
 */
package app.mapping2

import android.content.Context
import appreset.AppDataReset
import appreset.BackgroundSyncScheduler
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import theme.LoginStateRepository

class LoginStateUseCase(
    override val scope: ScreenStateDispatcher,
    private val context: Context,
    private val loginPreferences: BackgroundSyncScheduler,
    private val deviceRegistry: AppDataReset,
    private val userLoginStateRepository: LoginStateRepository
) : OneArgUseCase<Boolean, Unit> {

    override fun getSingle(isNotified: Boolean): io.reactivex.rxjava3.core.Single<Unit> {
        val single = if (isNotified) {
            userLoginStateRepository.fetch()
        } else {
            io.reactivex.rxjava3.core.Single.just(Unit)
        }
        // A failed fetch skips the reset and fails the returned Single.
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(single) { deviceRegistry.reset(context, loginPreferences) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
