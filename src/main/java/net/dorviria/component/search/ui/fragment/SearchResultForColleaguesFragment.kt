package net.dorviria.component.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import app.search.badge.ColleaguesSearchBadgeController
import app.view.KeyboardHider
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import net.eightapp.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport

/**
 * Hosts the colleagues search results list; the observer it subscribes is tracked by the binder,
 * and the fragment's own disposables are released in onDestroy.
 */
class SearchResultForColleaguesFragment: DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    lateinit var binder: ColleaguesSearchBadgeController

    override fun onDestroyView() {
        binder.dispose("view")
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_colleagues, container, false)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // Reads the lateinit property once so an unset binder throws here, before any view is
        // wired.
        val binder = binder

        val recyclerView = root.findViewById<RecyclerViewEmptySupport>(R.id.shared_persons)
        recyclerView.setEmptyText(R.string.search_result_screen_company_description)
        recyclerView.setEmptyImage(R.drawable.icon_search_empty)
        // The adapter is set before the subscription so incoming results land in an attached
        // adapter.
        recyclerView.adapter = binder.adapter
        val updates = binder.store.observeChanges()
        // Whether the query is empty, with repeats dropped, picks the list's empty text: the company
        // search description for no query, the no-result text otherwise
        val observer = LambdaObserver<Boolean>({ isEmpty ->
            recyclerView.setEmptyText(if (isEmpty) R.string.search_result_screen_company_description else R.string.search_result_screen_no_search_result)
        }, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer())
        updates.map { it.isEmpty() }.distinctUntilChanged().subscribe(observer)
        // The observer is registered with the binder's disposables under the view's tag, so it
        // ends with the binder or when this view is destroyed.
        binder.disposables.add(observer, "view")
        recyclerView.setOnTouchListener(KeyboardHider(recyclerView))
        // Registered only after the list and its subscription are wired.
        addChild(binder)
    }
}
