/*
 * Shows the items pushed by WelriNorStore in a pull-to-refresh list and runs
 * RefreshPersonalContentAndEventUseCase to reload them. Refreshes start on first creation, on a
 * swipe, on a repeat tap of the same tab, and in onResume when the shouldReload flag is set. That
 * flag is set by the app returning to the foreground or by switching from another tab. The use
 * case's state stream drives the spinner, the swipe indicator and the clearing of saved scroll
 * positions. Subscriptions are tied to the view and disposed in onDestroyView, while the process
 * lifecycle observer lives from onCreate to onDestroy.
 */
package net.dorviria.component.main.welriNor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.get
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.shared.domain.action.ActionEvent
import app.shared.domain.welrinor.WelriNorStore
import app.shared.domain.welrinor.HasPersonalizedItemLoadedStore
import app.shared.domain.notification.NotificationKind
import app.shared.domain.tab.TabClickListener
import app.shared.domain.usecase.AsyncUseCase
import app.shared.extension.common.isResult
import app.shared.extension.common.logActionId
import app.shared.extension.common.observeState
import app.shared.extension.common.setVisibleOrGone
import app.navigation3.NavigationIntents as ActivityIntentResolver
import app.shared.feature.usecase.career.refresh.RefreshPersonalContentAndEventUseCase
import app.shared.logging.action.ActionLogger
import app.shared.logging.action.NotificationActionLogger
import app.shared.reactive.util.disposable.Disposable
import app.shared.reactive.util.disposable.DisposableDelegate
import com.jakewharton.rxrelay3.Relay
import app.shared.ui.list.scroll.position.ScrollPositionHolderFactory

import dagger.android.support.DaggerFragment

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.component.main.welriNor.binder.WelriNorFenraBexListBinder.FenraBexViewHolder
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.onAir.edit.EventEditResult

/**
 * Lets subscriptions be tied to the fragment through autoDispose and released together by
 * dispose().
 */
class WelriNorContentsFragment : DaggerFragment(), TabClickListener, Disposable by DisposableDelegate() {

    @Inject
    lateinit var adapter: WelriNorItemsAdapter

    @Inject
    lateinit var store: WelriNorStore

    @Inject
    lateinit var hasPersonalizedItemLoadedStore: HasPersonalizedItemLoadedStore

    @Inject
    lateinit var scrollPositionHolderFactory: ScrollPositionHolderFactory

    @Inject
    lateinit var refreshPersonalContentAndEventUseCase: RefreshPersonalContentAndEventUseCase

    @Inject
    lateinit var notificationKind: NotificationKind

    @Inject
    lateinit var notificationActionLogger: NotificationActionLogger

    @Inject
    lateinit var notificationActionId: Relay<ActionEvent>

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var initialMainActivityInitialViewKind: MainActivityInitialViewKind

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    /**
     * A pending-reload flag that onResume consumes, so several triggers before one resume cause a
     * single refresh.
     */
    private var shouldReload: Boolean = false

    companion object {
        /**
         * onActivityResult only examines results that carry this request code.
         */
        const val REQUEST_CODE_CREATE_EVENT = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(adapter)
        // 序数58の通知種別のときだけアクションIDでログを送る
        if (savedInstanceState == null) if (notificationKind.ordinal != 58) {
            // The else pairs with the inner if, so both logging branches sit inside the
            // savedInstanceState == null check, and a restored fragment logs nothing.
            notificationActionLogger.log(notificationKind)
        } else {
            actionLogger.logActionId(notificationActionId)
        }

        if (savedInstanceState == null) {
            // The refresh runs only on first creation; a recreated fragment shows whatever the
            // store emits to its new subscription.
            refreshPersonalContentAndEventUseCase.execute()
        }

        //アプリがフォアグラウンドに戻ったら再読み込みする
        // Adding the observer replays onStart while the app is already in the foreground, so the
        // flag set before registration is kept.
        val pendingReload = shouldReload
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // Writing the saved value back means registration itself never changes the flag; only a
        // later onStart or a tab switch sets it.
        shouldReload = pendingReload
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_career_tab_contents, container, false).apply {
            val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            val recycler = findViewById<RecyclerView>(R.id.career_tab_item_list)
            recycler.adapter = adapter

            // Each emission replaces the whole adapter list.
            store.updates()
                .subscribe(
                    Consumer {
                        adapter.submitList(it)
                        val hasTab = hasPersonalizedItemLoadedStore.value
                        val isListEmpty = it.isEmpty()
                        // The empty placeholder needs both conditions: with the flag false and an
                        // empty list it stays gone, so an empty list is only called empty after
                        // personalized items have loaded.
                        findViewById<View>(R.id.personalise_item_empty).setVisibleOrGone(hasTab && isListEmpty)
                    }
                )
                .autoDispose()

            refreshPersonalContentAndEventUseCase.observeState()
                .subscribe(
                    Consumer {
                        // The full-screen spinner appears only for a Loading state before
                        // personalized items have loaded; later reloads show only the swipe
                        // indicator.
                        findViewById<View>(R.id.loading_progress).setVisibleOrGone(it is AsyncUseCase.State.Loading && !hasPersonalizedItemLoadedStore.value)
                    }
                )
                .autoDispose()

            // Any result state, success or failure as judged by isResult, stops the swipe
            // indicator so it never spins forever.
            refreshPersonalContentAndEventUseCase.observeState()
                .filter { it.isResult() }
                .subscribe(Consumer { swipeRefresh.isRefreshing = false })
                .autoDispose()

            // Saved scroll positions are dropped whenever a load begins, so positions kept for the
            // old list are not applied to new data.
            refreshPersonalContentAndEventUseCase.observeState()
                .filter { it is AsyncUseCase.State.Loading }
                .subscribe(Consumer { scrollPositionHolderFactory.clearAll() })
                .autoDispose()

            swipeRefresh.setOnRefreshListener(
                SwipeRefreshLayout.OnRefreshListener {
                    refreshPersonalContentAndEventUseCase.execute()
                }
            )
            // The scroll listener is added to each newly inflated RecyclerView, so each view gets
            // its own listener.
            configScrollListener(recycler)
        }
    }

    private fun configScrollListener(recycler: RecyclerView) {
        recycler.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Only rows attached to the screen are walked: for each FenraBexList row, the
                // attached children of its inner requirementList are checked, and
                // invokeIfFullyVisible is called on each FenraBexViewHolder. Items never laid out
                // are not visited.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (0 until recyclerView.childCount)
                        .map { recyclerView[it] }
                        .mapNotNull(recyclerView::getChildViewHolder)
                        .filterIsInstance<WelriNorItemViewHolder.FenraBexList>()
                        .forEach { fenraBexListViewHolder ->
                            fenraBexListViewHolder.requirementList.run {
                                (0 until childCount)
                                    .map { this[it] }
                                    .mapNotNull(this::getChildViewHolder)
                                    .filterIsInstance<FenraBexViewHolder>()
                                    .forEach {
                                        it.invokeIfFullyVisible()
                                    }
                            }
                        }
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_CODE_CREATE_EVENT && resultCode == Activity.RESULT_OK && data != null -> {
                // A missing or unreadable extra gives null, which falls through to the else
                // branch.
                val editResult: EventEditResult? = data.getParcelableExtra("KEY_EDIT_RESULT")
                when (editResult) {
                    is EventEditResult.Created -> {
                        // Only a successful creation opens the detail screen, in the
                        // ShowCreatedEvent mode, for the new event id; edits and deletions are
                        // ignored here.
                        startActivity(activityIntentResolver.postIntents.createEventDetailIntentForSource(editResult.eventId, EventDetailViewType.ShowCreatedEvent))
                    }
                    is EventEditResult.Edited -> {
                        // Do nothing.
                    }
                    is EventEditResult.Deleted -> {
                        // Do nothing.
                    }
                    else -> {
                        // Do nothing.
                    }
                }
            }
            else -> {
                // Do nothing.
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate so the process-wide lifecycle keeps no
        // reference to a destroyed fragment.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All subscriptions made in onCreateView end here; the next onCreateView subscribes again
        // against its fresh views.
        dispose()
    }

    override fun onDifferentTabFromPreviousClick() {
        // A tab switch only marks a reload; the refresh runs in the next onResume.
        shouldReload = true
    }

    override fun onSameTabAsPreviousClick() {
        // With no view, the scroll is skipped, but the refresh below still runs.
        view?.findViewById<RecyclerView>(R.id.career_tab_item_list)?.smoothScrollToPosition(0)
        refreshPersonalContentAndEventUseCase.execute()
    }

    /**
     * Each time the whole process comes back to the foreground, a reload is marked for the next
     * onResume.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            shouldReload = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldReload) {
            refreshPersonalContentAndEventUseCase.execute()
            // The flag is cleared after execute so the next resume does not refresh again without
            // a new trigger.
            shouldReload = false
        }
    }
}
