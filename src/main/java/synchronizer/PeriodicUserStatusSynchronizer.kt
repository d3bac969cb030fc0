package synchronizer

import app.dispatch5.SingleUseCase
import app.userstatus.UserStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import sync.Synchronizable

/**
 * Loads the user status when the app comes to the foreground and again every interval while it
 * stays there (started and stopped by PeriodicUserStatusSynchronizerAsLifecycleObserverClosure).
 */
class PeriodicUserStatusSynchronizer(
    private val loadUserStatusUseCase: SingleUseCase<UserStatus>,
    private val intervalMillis: Long
) : Synchronizable {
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
}
