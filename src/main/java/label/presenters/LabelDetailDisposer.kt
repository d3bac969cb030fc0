package label.presenters

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.label.select.LabelledPersonListItemHolder
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.dorviria.component.label.ui.LabelDetailAdapter
import net.eightapp.R

/**
 * Disposal follows the adapter; the store is held but not disposed here.
 */
class LabelDetailDisposer(
    private val adapter: LabelDetailAdapter,
    private val store: LabelledPersonListItemHolder,
) : AutoDisposable by AutoDisposeDelegate(adapter) {

    /**
     * Shows the people who carry the label in the screen's list, and the title (the label's name
     * and the count, as the activity sets it first) anew as the people change.
     */
    fun bindView(view: View, labelName: String) {
        view.findViewById<RecyclerView>(R.id.list).run {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@LabelDetailDisposer.adapter
        }
        store.changes().subscribe { view.findViewById<Toolbar>(R.id.tool_bar).title = labelName + '(' + store.size + ')' }.also(this::add)
    }
}
