package label.presenters

import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import net.eightapp.R
import app.actionlog.ActionLogger
import app.dispatch5.ScreenStateDispatcher
import app.label.LabelPersonsAttacher
import app.label.select.SelectPeopleListView
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.label.ui.LabellingPeopleAdapter
import net.dorviria.domain.label.LabelId

/**
 * Disposal follows the adapter's tracked subscriptions; screenStateDispatcher is only a
 * constructor parameter and is not kept.
 */
class LabellingPeopleDisposer(
    private val activity: AppCompatActivity,
    private val adapter: LabellingPeopleAdapter,
    private val store: SelectPeopleListView,
    screenStateDispatcher: ScreenStateDispatcher,
    private val useCase: LabelPersonsAttacher,
    private val labelId: LabelId,
    private val navigator: ActionLogger,
) : AutoDisposable by AutoDisposeDelegate(adapter) {

    /**
     * Mutable flag starting false, with no synchronization; meant for UI thread use.
     */
    var checked = false

    init {
        // A successful attach closes the screen.
        screenStateDispatcher.stateFlow()
            .filter { it.useCase == useCase && it is UseCase.UseCaseEvent.Success<*> }
            .subscribe { activity.finish() }
            .autoDispose()
        // A row's selection change (or a reload) re-reads whether anyone is checked and refreshes
        // the Done menu item.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = selectionChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = selectionChanged()
        })
    }

    /** Whether at least one person is checked (Done is enabled only then). */
    val hasChecked: Boolean get() = checked

    /** Shows the person list in the screen's list view. */
    fun bind(view: View) {
        view.findViewById<RecyclerView>(R.id.list).run {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@LabellingPeopleDisposer.adapter
        }
    }

    /**
     * Done attaches the label to every checked person; other menu items are left to the screen.
     */
    fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.done) return false
        useCase.executeWithProgress(labelId, store.filter { it.isSelected }.map { it.personId }, ProgressType.DELAYED)
        return true
    }

    private fun selectionChanged() {
        checked = store.any { it.isSelected }
        activity.invalidateOptionsMenu()
    }
}
