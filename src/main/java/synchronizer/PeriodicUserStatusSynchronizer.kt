package synchronizer

import app.dispatch5.SingleUseCase
import app.userstatus.UserStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import sync.Synchronizable
import lifecycle.Lifecycle2

/**
 * Loads the user status when the app comes to the foreground and again every interval while it
 * stays there (started and stopped by PeriodicUserStatusSynchronizerAsLifecycleObserverClosure).
 * As the process's [Lifecycle2] it is also reset when something changes the status on the server
 * (SendProfileCardUseCase after an own card is sent) or a login or sign-up starts a session
 * (PasswordLoginUseCase, SignInAndSyncUseCase): the status is loaded again at once.
 */
class PeriodicUserStatusSynchronizer(
    private val loadUserStatusUseCase: SingleUseCase<UserStatus>,
    private val intervalMillis: Long
) : Synchronizable, Lifecycle2 {
    private var ticks: Disposable? = null

    @Synchronized
    override fun start() {
        // A second start while running keeps the running timer.
        if (ticks != null) return
        ticks = Observable.interval(0L, intervalMillis, TimeUnit.MILLISECONDS)
            .subscribe { loadUserStatusUseCase.execute() }
    }

    @Synchronized
    override fun stop() {
        ticks?.dispose()
        ticks = null
    }

    /**
     * Loads the status now: a running timer starts over (its first tick loads at once); a stopped
     * one (the app in the background) stays stopped and the status is loaded once.
     */
    @Synchronized
    override fun reset() {
        if (ticks == null) {
            loadUserStatusUseCase.execute()
            return
        }
        stop()
        start()
    }
}
