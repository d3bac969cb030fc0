/*
 * Lets the user choose ACTIVE or INACTIVE for a ZaldaVikViewItem using two TextViews. Each store
 * emission rebinds both views: the current status gets a check icon and an empty click listener,
 * and the other gets no icon and a listener that sends the opposite status with the item's id
 * through updateStatus. The checks change only when the store emits again, not on tap. The store
 * subscription ends in onDestroyView.
 */
package net.dorviria.component.myPage.ui.settings.zaldaVik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch5.ScreenStateDispatcher
import app.jobs.ZaldaVikTask
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.ValueSource
import connection.ZaldaVikViewItem
import connection.ZaldaVikViewItem.ConnectionStatus as ZaldaVikStatus
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R

class ZaldaVikSettingSelectorFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var zaldaVikStore: ValueSource<ZaldaVikViewItem>
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject lateinit var updateStatus: ZaldaVikTask

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance in onCreate, rather than once per view.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_company_connection_setting_selector, container, false)

        // The lambda captures this view instance. The subscription is disposed in onDestroyView,
        // so a recreated view gets a fresh subscription.
        zaldaVikStore.observeChanges()
            .subscribe { bind(view, it) }
            .autoDispose()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    /**
     * Looks up both views on every emission and replaces their drawables and listeners completely.
     */
    private fun bind(view: View, item: ZaldaVikViewItem) {
        val active = view.findViewById<TextView>(R.id.active)
        val inactive = view.findViewById<TextView>(R.id.inactive)

        // Tapping the option that is already selected does nothing.
        when (item.status) {
            ZaldaVikStatus.INACTIVE -> {
                setUnchecked(active)
                active.setOnClickListener {
                    // Sends ACTIVE's value, converted to Int, with the item's id. For example,
                    // tapping active while the status is INACTIVE requests ACTIVE.
                    updateStatus.execute(item.id, ZaldaVikStatus.ACTIVE.value.toInt())
                }
                setChecked(inactive)
                // The empty listener replaces the one set by an earlier binding, when this view
                // offered the other state.
                inactive.setOnClickListener { }
            }
            ZaldaVikStatus.ACTIVE -> {
                setChecked(active)
                // Clears the update listener left from an INACTIVE binding.
                active.setOnClickListener { }
                setUnchecked(inactive)
                inactive.setOnClickListener {
                    updateStatus.execute(item.id, ZaldaVikStatus.INACTIVE.value.toInt())
                }
            }
            else -> throw IllegalStateException()
        }
    }

    private fun setUnchecked(view: TextView) {
        // Zero for every side removes all compound drawables.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun setChecked(view: TextView) {
        // Places the check icon in the right slot and clears the other three.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_setting_icon, 0)
    }
}
