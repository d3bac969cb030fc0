/*
 * Ties two app-wide streams to whichever AppCompatActivity is resumed. On resume, it subscribes
 * the activity to toast messages from an ErrorToastNotifier and to progress statuses from a
 * RequestDelayer's requestSubject. On pause, it disposes those subscriptions. Each activity's
 * subscriptions are grouped in one CompositeDisposable, which is kept in the disposables map under
 * that activity so the pause callback can find and release them. The other lifecycle callbacks do
 * nothing.
 */
package ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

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
    /**
     * Holds an entry per activity from its resume until its pause, keeping a strong reference to
     * that activity meanwhile.
     */
    val disposables: HashMap<Activity, Disposable> = HashMap()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    // The subscriptions only live while the activity is resumed.
    override fun onActivityResumed(activity: Activity) {
        // Other activity types get no subscriptions, matching the same check on pause.
        if (activity !is AppCompatActivity) return
        val screenDisposables = CompositeDisposable()
        // Toast messages are dropped under backpressure and delivered on the main thread.
        screenDisposables.add(
            apiRequestStateStore.toastMessages
                .toFlowable(BackpressureStrategy.DROP)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ toast -> RequestDelayBridge.showMessage(activity, toast) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        )
        // A LambdaObserver is itself a Disposable, so after subscribing it can join the composite;
        // errors go to the default missing-error handler.
        val progressObserver = io.reactivex.rxjava3.internal.observers.LambdaObserver<Any>({ status -> RequestDelayBridge.showProgress(activity, status) }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        ObservableExtensions.asObservable(screenStateStore.requestSubject).subscribe(progressObserver)
        screenDisposables.add(progressObserver)
        disposables[activity] = screenDisposables
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !is AppCompatActivity) return
        val disposable = disposables[activity]
        disposable?.dispose()
        // Removing the entry drops the map's reference to the paused activity.
        disposables.remove(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
