/*
 * Shows the binder's adapter in a list and picks which of three empty-state views to show from two
 * inputs: whether the binder's store is empty and whether the user status allows inquiring. In
 * onViewCreated the two streams are combined and each pair goes to EmptyViewsUpdater. The
 * subscription is added to the binder's disposables under the "view" tag, and onDestroyView
 * disposes that tag. The binder must be assigned before the view is created, because reading the
 * lateinit property earlier throws.
 */
package net.dorviria.component.search.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import app.search.badge.EmptyViewsUpdater
import app.search.badge.MeSearchResultDelegate
import app.view.KeyboardHider
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import net.eightapp.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import io.reactivex.rxjava3.core.Observable

class SearchResultForMeFragment: DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {
    lateinit var binder: MeSearchResultDelegate

    /**
     * Disposing the "view" tag first ends the observer, which holds the list and empty views, so
     * the observer stops while those views still exist.
     */
    override fun onDestroyView() {
        binder.dispose("view")
        super.onDestroyView()
    }

    /**
     * This clears the fragment's own delegate disposables, which are kept apart from the binder's
     * tagged ones.
     */
    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_me, container, false)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        val binder = binder

        val recyclerView = root.findViewById<RecyclerViewEmptySupport>(R.id.persons)
        val emptyViewNoResults = root.findViewById<View>(R.id.empty_view_no_results)
        val emptyViewNoQuery = root.findViewById<View>(R.id.empty_view_no_query)
        val emptyViewCompanyPremiumPromotion = root.findViewById<View>(R.id.empty_view_company_premium_promotion)
        val emptyViews = listOf(emptyViewNoResults, emptyViewNoQuery, emptyViewCompanyPremiumPromotion)

        // The no-query view is shown first, which matches the store stream being seeded with true.
        recyclerView.emptyView = emptyViewNoQuery
        recyclerView.adapter = binder.adapter

        // The promotion link click goes to the binder.
        emptyViewCompanyPremiumPromotion.findViewById<View>(R.id.link).setOnClickListener { binder.clickAction() }

        // Both streams start with a value and drop repeats before being combined; the first tells
        // whether the query is empty.
        val shouldBeLoading = binder.store.observeChanges().map { it.isEmpty() }.startWithItem(true).distinctUntilChanged()
        // The stream is seeded with the subject's current value so that combineLatest, which waits
        // for both sources, emits right away.
        val ableToInquire = binder.userStatusSubject.observeChanges().map { it.ableToInquireEightTeam }
                .startWithItem(binder.userStatusSubject.value.ableToInquireEightTeam)
                .distinctUntilChanged()
        // For example, an empty query and no inquiry allowed give Pair(true, false) to the
        // updater.
        val combined = Observable.combineLatest(shouldBeLoading, ableToInquire) { queryIsEmpty, able -> Pair(queryIsEmpty, able) }
        val observer = LambdaObserver(
                EmptyViewsUpdater(recyclerView, emptyViewNoQuery, emptyViewCompanyPremiumPromotion, emptyViewNoResults, emptyViews),
                io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
                io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
        )
        combined.subscribe(observer)
        // The observer is tracked by the binder's disposables under the view's tag, so it ends
        // with the binder or when the view is destroyed.
        binder.disposables.add(observer, "view")

        recyclerView.setOnTouchListener(KeyboardHider(recyclerView))

        addChild(binder)
    }
}
