package ui

import io.reactivex.rxjava3.disposables.Disposable

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.rx.dispatch.ObservableExtensions
import app.webview.ErrorToastNotifier
import app.webview.RequestDelayer
import java.util.HashMap

class ActivityLifecycleSubscriber(
    val screenStateStore: RequestDelayer,
    val apiRequestStateStore: ErrorToastNotifier
) : Application.ActivityLifecycleCallbacks {
    val disposables: HashMap<Activity, Disposable> = HashMap()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    // The subscriptions only live while the activity is resumed.
    override fun onActivityResumed(activity: Activity) {
        // Non-AppCompat activities are never subscribed, and pause skips them to match.
        if (activity !is AppCompatActivity) return
        val screenDisposables = ac.a_2()
        // Toast messages are dropped under backpressure and delivered on the scheduler from
        // yb.b_2.a().
        screenDisposables.add(
            screenStateStore.screenStates
                .O(zb.a_2.DROP)
                .l(yb.b_2.a())
                .m({ toast -> RequestDelayBridge.showMessage(activity, toast) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        )
        val progressObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<Any>({ status -> RequestDelayBridge.showProgress(activity, status) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        // Progress and request-state observers are added as disposables so one dispose cancels
        // everything for this activity.
        ObservableExtensions.asObservable(screenStateStore.progressStatusRelay).c(progressObserver)
        screenDisposables.add(progressObserver)
        val apiRequestObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<Any>({ state -> RequestDelayBridge.showApiRequestState(activity, state) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        ObservableExtensions.asObservable(kc.a0_2(apiRequestStateStore.relay)).c(apiRequestObserver)
        // Resuming the same activity again replaces its entry without disposing the earlier one.
        disposables[activity] = ac.a_2(screenDisposables, apiRequestObserver)
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is AppCompatActivity) return
        // Disposing on pause keeps messages from being shown on an activity that is no longer in
        // the foreground.
        val disposable = disposables[activity]
        disposable?.dispose()
        disposables.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
