package net.dorviria.domain.synchronizer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import sync.Synchronizable

/**
 * A Lifecycle observer which will start/stop the given synchronizer during the normal lifecycle of onStart / onStop.
 */
class PeriodicUserStatusSynchronizerAsLifecycleObserverClosure(val synchronizer: Synchronizable) : LifecycleObserver {
    /**
     * Runs on every ON_START, so the synchronizer restarts each time the owner becomes visible
     * again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        synchronizer.start()
    }

    /**
     * Paired with ON_START so syncing only runs while the owner is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        synchronizer.stop()
    }
}
