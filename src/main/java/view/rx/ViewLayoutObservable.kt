package view.rx

import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

/**
 * Forwards global layout events of the view to the observer until disposed.
 */
class ViewLayoutObservable(
        val view: View,
        val observer: Observer<in Unit>
) :
        MainThreadDisposable(),
        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Layout passes can fire after dispose until removal runs, hence the check.
     */
    override fun onGlobalLayout() {
        if (!isDisposed) {
            observer.onNext(Unit)
        }
    }

    override fun onDispose() {
        // Removes only this listener from the current tree observer.
        view.viewTreeObserver.removeGlobalOnLayoutListener(this)
    }
}
