/*
 * Emits the view's focus changes as booleans. The base class supplies the current focus as the
 * initial item. Subscribing installs a listener that doubles as the Disposable, and disposing
 * removes it from the view.
 */
package view.rx

import android.view.View
import com.jakewharton.rxbinding4.InitialValueObservable
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the view's focus state, starting with the current one.
 */
class ViewFocusObservable(val view: View) : InitialValueObservable<Boolean>() {
    override fun subscribeListener(observer: Observer<in Boolean>) {
        val listener = FocusChangeListener(view, observer)
        // onSubscribe runs before the listener is attached, so the observer can dispose before any
        // event arrives.
        observer.onSubscribe(listener)
        // Replaces any focus listener already set on the view.
        view.onFocusChangeListener = listener
    }

    /**
     * Read from the view each time it is asked for.
     */
    override val initialValue: Boolean
        get() = view.hasFocus()

    class FocusChangeListener(
            val view: View,
            val observer: Observer<in Boolean>
    ) : MainThreadDisposable(),
            View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Events that arrive after disposal are dropped.
            if (!isDisposed) {
                observer.onNext(hasFocus)
            }
        }

        override fun onDispose() {
            // MainThreadDisposable runs this on the main thread even when dispose is called from
            // another thread.
            view.onFocusChangeListener = null
        }
    }
}
