/*
 * Streams a SearchView's query text, and currentValue reads the query the view shows now.
 * Subscribing creates a listener, gives it to the observer as its disposable and then installs it
 * on the view. That replaces any earlier listener, so an older subscription stops getting changes.
 * Disposing clears the view's listener.
 */
package app.search3

import androidx.appcompat.widget.SearchView
import app.rx.MainThreadDisposable
import app.rx.ObservableGate
import app.rx.Observer
import app.rx.SerializedRelay

class SearchViewQueryObservable(private val searchView: SearchView) : SerializedRelay<CharSequence>() {
    override fun currentValue(): CharSequence? {
        return searchView.query
    }

    override fun subscribeActual(observer: Observer<in CharSequence>) {
        // When the gate check fails, no listener is created or installed.
        if (!ObservableGate.check(observer)) {
            return
        }
        val listener = SearchViewQueryListener(searchView, observer)
        // The observer gets its disposable before the listener is installed, so it can dispose
        // before any text change arrives.
        observer.onSubscribe(listener)
        searchView.setOnQueryTextListener(listener)
    }

    class SearchViewQueryListener(
        private val searchView: SearchView,
        private val observer: Observer<in CharSequence>
    ) : MainThreadDisposable(), SearchView.OnQueryTextListener {
        override fun onDispose() {
            searchView.setOnQueryTextListener(null)
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Returning false leaves submit handling to the SearchView, and submits are never
            // emitted.
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            if (!isDisposed) {
                observer.onNext(newText)
                return true
            }
            return false
        }
    }
}
