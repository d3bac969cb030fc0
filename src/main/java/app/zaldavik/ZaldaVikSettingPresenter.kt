/*
 * Wires a settings screen's list and help icon on construction. The list shows the given item list
 * through an adapter, which reports selections to the adapter action. The help icon calls the
 * navigator. The adapter is registered through addChild with this presenter's auto-dispose
 * delegate.
 */
package app.zaldavik

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import connection.ZaldaVikViewItem
import app.items.ItemList
import net.eightapp.R
import net.dorviria.ui.utils.DividerItemDecoration as SettingDividerItemDecoration
import net.dorviria.component.myPage.ui.settings.zaldaVik.ZaldaVikSettingAdapter
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate

class ZaldaVikSettingPresenter(
    view: View,
    companyConnectionsStore: ItemList<ZaldaVikViewItem>,
    adapterAction: ZaldaVikSettingAdapter.Action,
    private val presenterAction: ZaldaVikHelpNavigator
) : AutoDisposable by AutoDisposeDelegate() {

    init {
        view.findViewById<RecyclerView>(R.id.connection_list).run {
            adapter = ZaldaVikSettingAdapter(companyConnectionsStore, adapterAction)
                .also { addChild(it) }
            addItemDecoration(SettingDividerItemDecoration(view.context))
            // Vertical by default, since LinearLayoutManager is built with only a context.
            layoutManager = LinearLayoutManager(view.context)
        }
        view.findViewById<View>(R.id.connection_help_icon).setOnClickListener {
            presenterAction.openZaldaVikHelp()
        }
    }

    interface ZaldaVikHelpNavigator {
        fun openZaldaVikHelp()
    }
}
