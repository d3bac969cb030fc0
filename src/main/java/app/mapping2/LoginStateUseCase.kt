package app.mapping2

import android.content.Context
import appreset.AppDataReset
import appreset.BackgroundSyncScheduler
import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import login.LoginStateRepository

class LoginStateUseCase(
    override val scope: ScreenStateDispatcher,
    private val context: Context,
    private val loginPreferences: BackgroundSyncScheduler,
    private val deviceRegistry: AppDataReset,
    private val userLoginStateRepository: LoginStateRepository
) : OneArgUseCase<Boolean, Unit> {

    /**
     * When [isNotified] is true the server logout runs first; otherwise the reset starts from an
     * immediate Unit.
     */
    override fun getSingle(isNotified: Boolean): io.reactivex.rxjava3.core.Single<*> {
        val single = if (isNotified) {
            userLoginStateRepository.logout()
        } else {
            io.reactivex.rxjava3.core.Single.m(Unit)
        }
        // The local reset runs only after the preceding single succeeds, so a failed logout skips
        // it.
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(single) { deviceRegistry.reset(context, loginPreferences) }
            .v(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
