package view.rx

import android.view.View
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

/**
 * Forwards clicks on the view to the observer until disposed.
 */
class ViewClickDisposable(
        val view: View,
        val observer: Observer<in Unit>
) : MainThreadDisposable(),
        View.OnClickListener {
    /**
     * Guards against clicks that arrive after dispose but before the listener is cleared.
     */
    override fun onClick(v: View) {
        if (!isDisposed) {
            observer.onNext(Unit)
        }
    }

    /**
     * Clears whatever click listener the view holds at that moment.
     */
    override fun onDispose() {
        view.setOnClickListener(null)
    }
}
