/*
 * Asks user settings to refresh, deferring the call until subscription and running it on the IO
 * scheduler.
 */
package app.galvavio

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import user.settings.UserSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class WelriNorReportDetailGateway(
        private val dispatcher: ScreenStateDispatcher,
        private val applicationFlagRepository: UserSettings
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        // Because of subscribeOn, refresh runs on an IO thread whatever thread subscribes.
        return Single.fromCallable { applicationFlagRepository.refresh() }
                .subscribeOn(Schedulers.io())
    }

    override val scope: ScreenStateDispatcher get() {
        return dispatcher
    }
}
