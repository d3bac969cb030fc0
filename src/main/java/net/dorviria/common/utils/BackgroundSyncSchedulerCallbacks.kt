package net.dorviria.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appreset.BackgroundSyncScheduler
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Runs the background sync while the app is in the foreground: when the process comes to the
 * foreground a sync is asked for at once and then repeated by the scheduler's timer; when it goes to
 * the background the timer is cancelled. Observes the process lifecycle; also registered as activity
 * lifecycle callbacks.
 */
class BackgroundSyncSchedulerCallbacks(@JvmField val context: BackgroundSyncScheduler) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /** True when the app has just come to the foreground, until the sync it asks for is scheduled. */
    @JvmField
    val resumedSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val enabledSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    init {
        // Pair order: first element is "sync now", second is "enabled".
        Observable.combineLatest(resumedSubject, enabledSubject) { now, enabled -> Pair(now, enabled) }
            .distinctUntilChanged()
            .subscribe { (syncImmediately, enabled) ->
                if (enabled) {
                    if (syncImmediately) {
                        // A zero delay requests a sync right away; the timer then repeats it.
                        context.scheduleSync(0L)
                        resumedSubject.accept(false)
                    }
                } else {
                    context.cancelTimer()
                }
            }
    }

    override fun onStart(owner: LifecycleOwner) {
        resumedSubject.accept(true)
        enabledSubject.accept(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        enabledSubject.accept(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
