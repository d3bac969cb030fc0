package net.dorviria.component.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import app.search.badge.EightSearchResultDelegate
import app.view.KeyboardHider
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import net.eightapp.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport

/**
 * Hosts the Eight user search results list, wired the same way as the colleagues list but with the
 * Eight adapter, mapper and consumer.
 */
class SearchResultForEightFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    lateinit var binder: EightSearchResultDelegate

    override fun onDestroyView() {
        binder.dispose("view")
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_eight, container, false)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // Reads the lateinit property once so an unset binder throws before the views are touched.
        val binder = binder

        val recyclerView = root.findViewById<RecyclerViewEmptySupport>(R.id.eight_users)
        recyclerView.setEmptyText(R.string.search_result_screen_card_search_description)
        recyclerView.setEmptyImage(R.drawable.icon_search_empty)
        // The adapter is attached before subscribing so the first mapped result has a list to
        // fill.
        recyclerView.adapter = binder.eightAdapter
        val updates = binder.store.observeChanges()
        // Whether the query is empty, with repeats dropped, picks the list's empty text: the card
        // search description for no query, the no-result text otherwise
        val observer = LambdaObserver<Boolean>({ isEmpty ->
            recyclerView.setEmptyText(if (isEmpty) R.string.search_result_screen_card_search_description else R.string.search_result_screen_no_search_result)
        }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        updates.map { it.isEmpty() }.distinctUntilChanged().subscribe(observer)
        // The observer is tracked by the binder's subscriptions under the view's tag, not by this
        // fragment's own disposables, and ends when this view is destroyed.
        binder.subscriptions.add(observer, "view")
        recyclerView.setOnTouchListener(KeyboardHider(recyclerView))
        addChild(binder)
    }
}
