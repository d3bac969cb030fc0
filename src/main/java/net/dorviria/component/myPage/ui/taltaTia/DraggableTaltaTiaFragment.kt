/*
 * Shows a reorder screen for career cards and saves the new order when the user taps done.
 * onCreateView binds the adapter and attaches the drag helper. It also subscribes to the save use
 * case, so tapping done in onOptionsItemSelected leads to a toast and a return to the list screen.
 * onPause stores the list's scroll state, and onResume restores it once the adapter first has
 * items. Subscriptions are collected with autoDispose() and ended by dispose() in onDestroyView or
 * right before navigating away.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drag.DragStarter
import com.jakewharton.rxbinding4.recyclerview.dataChanges
import dagger.android.support.DaggerFragment
import app.actionlog.ActionLogger
import app.webview.ValueSource
import javax.inject.Inject
import app.scroll.ScrollStateStore
import net.eightapp.R
import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase
import app.display.DisplayText
import app.display.TitleBarInfo
import career.cards.TaltaTiaStore2
import reactive.observeEvents as observeResult
import app.titlebar.TitleBarUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo as withDispatcher
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import app.scroll3.ScrollState

class DraggableTaltaTiaFragment :
    DaggerFragment(),
    AutoDisposable by AutoDisposeDelegate(),
    DragStarter {

    interface Actions {
        fun showTaltaTiaFragment()
    }

    /**
     * Lazy, so it is not built until onCreateView. By then the injected callback has been set.
     */
    private val touchHelper by lazy { ItemTouchHelper(draggableCareerTouchHelperCallback) }

    @Inject
    lateinit var draggableCareerTouchHelperCallback: DraggableCareerTouchHelperCallback

    @Inject
    lateinit var adapter: MyPageTaltaTiaAdapter

    @Inject
    lateinit var actions: Actions

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var titleBarInfoUseCase: TitleBarUseCase

    @Inject
    lateinit var scrollStateUseCase: ScrollStateStore

    @Inject
    lateinit var saveTaltaTiaUseCase: SaveTaltaTiaUseCase

    @Inject
    lateinit var taltaTiaStore: TaltaTiaStore2

    @Inject
    lateinit var scrollStateStore: ValueSource<ScrollState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addChild(adapter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflate(R.layout.fragment_draggable_career_history, container, false)
        binding.findViewById<RecyclerView>(R.id.history_list).adapter = adapter
        // Without this call, the done menu and onOptionsItemSelected would not be used by this
        // fragment.
        setHasOptionsMenu(true)
        // Only two outcomes act here. A successful save shows a toast and navigates back. An error
        // caused by NoCardIdsException is marked handled and also navigates back. Other errors and
        // other event kinds do nothing in this subscriber.
        saveTaltaTiaUseCase.observeResult()
            .toObservable()
            .withDispatcher(this)
            .subscribe { state ->
                when (state) {
                    is UseCase.UseCaseEvent.Success<*> -> {
                        requireContext().let {
                            val text = it.getString(R.string.career_history_done)
                            // The toast is posted to the main looper so it shows on the UI thread
                            // whatever thread delivers the event.
                            Handler(Looper.getMainLooper()).post { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
                        }
                        // Ends the subscriptions collected by autoDispose() before navigating, so
                        // this screen stops reacting once the list screen is requested.
                        dispose()
                        actions.showTaltaTiaFragment()
                    }
                    is UseCase.UseCaseEvent.Error -> {
                        // 経歴が空の場合はエラー扱いせずに一覧へ戻る
                        if (state.throwable is SaveTaltaTiaUseCase.NoCardIdsException) {
                            state.handled = true
                            dispose()
                            actions.showTaltaTiaFragment()
                        }
                    }
                    else -> {
                    }
                }
            }
            .autoDispose()

        val historyList = binding.findViewById<RecyclerView>(R.id.history_list)
        historyList.adapter = adapter
        // Enables dragging through DraggableCareerTouchHelperCallback. startDrag also relies on
        // this attachment.
        touchHelper.attachToRecyclerView(historyList)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions made in onCreateView and onResume are tied to the view, so they end with
        // it.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            actionLogger.logIntCode(142010020)
            // The result comes back through the subscription set up in onCreateView, not through a
            // return value here.
            saveTaltaTiaUseCase.executeWithProgress(ProgressType.ALL)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        val layoutManager = view?.findViewById<RecyclerView>(R.id.history_list)?.layoutManager
        // Assumes the list uses a LinearLayoutManager. Nothing is saved when the view or its
        // layout manager is missing.
        val savedState = layoutManager?.let { (it as LinearLayoutManager).onSaveInstanceState() }
        if (savedState != null) {
            scrollStateUseCase.execute(ScrollState(savedState))
        }
    }

    /**
     * firstElement() restores only on the first non-empty data change. Later changes, such as
     * reorders, therefore do not jump the list back. Each resume registers a new one-shot
     * subscription.
     */
    override fun onResume() {
        super.onResume()
        // リストにデータが入った時点でスクロール位置を復元
        adapter.dataChanges()
            .filter { it.itemCount > 0 }
            .firstElement()
            .subscribe {
                // getValue() is checked for null here, which is what makes the `!!` below hold,
                // since the value is read a second time.
                if (scrollStateStore.getValue() != null) {
                    val layoutManager = view?.findViewById<RecyclerView>(R.id.history_list)?.layoutManager
                    if (layoutManager != null) {
                        (layoutManager as LinearLayoutManager).onRestoreInstanceState(scrollStateStore.getValue()!!.scrollState)
                    }
                }
            }
            .autoDispose()
    }

    override fun onStart() {
        // Sets the reorder title and the done menu before super.onStart(), without a progress
        // indicator.
        titleBarInfoUseCase.executeWithProgress(
            TitleBarInfo(
                DisplayText.Res(R.string.career_history_reorder, emptyList()),
                R.menu.menu_edit_done
            ),
            progressEnabled = false
        )
        super.onStart()
    }

    /**
     * Starts a drag on demand for the given holder. This is in addition to the long-press drag
     * that SimpleCallback enables by default.
     */
    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    companion object
}
