/*
 * Fragment that builds a ScoutMessageItemView over the injected state store and actions, then
 * starts the load task with delayed progress. addChild and dispose come from the
 * AutoDisposeDelegate the class delegates to, so what is registered there lasts from onCreateView
 * until onDestroyView. The fragment also implements ScoutMessageActions, and
 * openScoutMessageSetting opens the setting activity.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.dispatch3.ScoutMessageItemView
import app.dispatch5.ProgressType
import app.velroren.RequirementResponse
import app.jobs.ItemsLoadTask
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.ValueSource
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R

class ScoutMessageFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(),
    ScoutMessageItemView.ScoutMessageActions {

    @Inject lateinit var actions: ScoutMessageItemView.ScoutMessageActions

    @Inject lateinit var receiveScoutMessageStateStore: ValueSource<RequirementResponse>
    @Inject lateinit var loadScoutMessageStateUseCase: ItemsLoadTask

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this call, onOptionsItemSelected would not receive the home item.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_scout_message, container, false)

        addChild(
            ScoutMessageItemView(view, receiveScoutMessageStateStore, actions)
        )
        // This runs on every onCreateView, so a view rebuilt after the back stack loads again. The
        // item view is built before the load starts.
        loadScoutMessageStateUseCase.executeWithProgress(ProgressType.DELAYED)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends everything registered with the delegate, so it is tied to the view's lifetime
        // rather than the fragment's.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up pops this fragment's manager back stack instead of finishing the host
                // activity.
                parentFragmentManager.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openScoutMessageSetting() {
        // requireContext throws if the fragment is not attached at the moment of the call.
        startActivity(ScoutMessageSettingActivity.newIntent(requireContext()))
    }
}
