/*
 * Fragment that builds a ScoutMessageSettingView over the state store and passes itself as the
 * action handler. receive and reject both send the choice through the same StatusUpdateTask. A
 * subscription to the dispatcher's state flow keeps only events whose useCase equals that task,
 * and it finishes the host activity on success or error. The subscription is registered for
 * auto-disposal and ends in onDestroyView.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch3.ScoutMessageSettingView
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.velroren.RequirementResponse
import app.jobs.StatusUpdateTask
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.webview.ValueSource
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.eightapp.R

class ScoutMessageSettingFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(),
    ScoutMessageSettingView.ScoutMessageSettingActions {

    @Inject lateinit var receiveScoutMessageStateStore: ValueSource<RequirementResponse>
    @Inject lateinit var putScoutMessageOptionUseCase: StatusUpdateTask
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_scout_message_setting, container, false)

        // Passing this routes the view's choices to receive and reject below.
        addChild(
            ScoutMessageSettingView(view, receiveScoutMessageStateStore, this)
        )
        // Close the screen once the option update has finished.
        useCaseDispatcher.stateFlow()
            .filter { it.useCase == putScoutMessageOptionUseCase }
            .subscribe {
                // Both outcomes close the screen, so a failed update also leaves it. Any other
                // event kind is ignored. The activity?. call is a no-op if the fragment is already
                // detached.
                when (it) {
                    is UseCase.UseCaseEvent.Success<*> -> activity?.finish()
                    is UseCase.UseCaseEvent.Error -> activity?.finish()
                    else -> Unit
                }
            }
            .autoDispose()

        return view
    }

    /**
     * Subscriptions end at view destruction, not at pause. An update that finishes while the
     * screen is paused still closes it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dispose()
    }

    override fun receive() {
        // RECEIVE asks the task to show delayed progress while it runs.
        putScoutMessageOptionUseCase.executeWithProgress(
            RequirementResponse.RECEIVE,
            ProgressType.DELAYED
        )
    }

    override fun reject() {
        // REJECT uses plain execute, so no progress is requested. It is the same task, so its
        // completion still closes the screen through the subscription in onCreateView.
        putScoutMessageOptionUseCase.execute(RequirementResponse.REJECT)
    }
}
