/*
 * Asks for confirmation, requests a card update for the injected person, then shows a toast and
 * removes itself, all driven by a three-state machine. onEvent dispatches on the state, and
 * transitTo sets the state and fires ENTER as the entry action. Dialog buttons and
 * ScreenStateDispatcher events feed OK and CANCEL into it. The state lives in a
 * StateHolder-delegated property that is saved and restored with the instance state.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.commit
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import com.yamamotoj.pikkel.Pikkel as StateHolder
import com.yamamotoj.pikkel.PikkelDelegate as StateHolderDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.person.PersonId
import person.query.PersonRefreshQuery

class PersonDetailRequestCardUpdateFragment : DaggerFragment(),
    AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate(),
    StateHolder by StateHolderDelegate() {

    @Inject lateinit var personId: PersonId
    @Inject lateinit var requestCardUpdateUseCase: PersonRefreshQuery
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher

    /**
     * Delegated to StateHolder so saveInstanceState and restoreInstanceState carry it across
     * recreation; it must be restored before onEvent reads it.
     */
    private var state: State by state(State.CONFIRMING)

    enum class State { CONFIRMING, REQUESTING, COMPLETED }
    enum class Event { ENTER, CREATE, OK, CANCEL }

    private fun onEvent(event: Event): Unit = when (state) {
        State.CONFIRMING -> when (event) {
            Event.CANCEL -> finish()
            Event.CREATE -> Unit
            Event.ENTER -> DialogShortcuts.showFromFragment(
                this,
                R.string.common_action_confirmation,
                R.string.people_details_three_point_icon_update_request_operation_check,
                ""
            )
            Event.OK -> transitTo(State.REQUESTING)
        }
        // In this state OK comes from a successful update event, not from a button, and CANCEL
        // comes from an error event or a dialog callback.
        State.REQUESTING -> when (event) {
            // On recreation in REQUESTING the fragment moves straight to COMPLETED rather than
            // waiting for the request outcome.
            Event.CREATE -> transitTo(State.COMPLETED)
            // Entry action starts the update; the result is discarded and completion is reported
            // through onSessionEvent.
            Event.ENTER -> requestCardUpdateUseCase.execute(personId).let { }
            Event.CANCEL -> finish()
            Event.OK -> transitTo(State.COMPLETED)
        }
        // COMPLETED reacts only to ENTER, so late OK, CANCEL or CREATE events after the toast do
        // nothing.
        State.COMPLETED -> when (event) {
            Event.CANCEL -> Unit
            Event.CREATE -> Unit
            Event.OK -> Unit
            Event.ENTER -> {
                val context = requireContext()
                val string = context.getString(R.string.people_details_three_point_icon_update_request_ok_toast)
                net.dorviria.common.ui.showToast(context, string, 8, Handler(Looper.getMainLooper()))

                finish()
            }
        }
    }

    private fun transitTo(next: State) {
        state = next
        onEvent(Event.ENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the state before anything reads it, so the CREATE dispatch below sees the saved
        // state.
        restoreInstanceState(savedInstanceState)

        if (savedInstanceState == null) {
            // Only a fresh start shows the confirmation dialog; a restored fragment keeps its
            // saved state without re-entering it.
            transitTo(State.CONFIRMING)
        }

        onEvent(Event.CREATE)

        useCaseDispatcher.stateFlow()
            .subscribe { onSessionEvent(this, it) }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        when (which) {
            // Positive confirms; every other button is treated as cancel.
            DialogInterface.BUTTON_POSITIVE -> {
                onEvent(Event.OK)
            }
            else -> {
                onEvent(Event.CANCEL)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) = onEvent(Event.CANCEL)

    private fun finish() {
        parentFragmentManager.commit { remove(this@PersonDetailRequestCardUpdateFragment) }
    }


    companion object {
        /**
         * Only events from this fragment's own requestCardUpdateUseCase count: success maps to OK
         * and error to CANCEL. Other event kinds fall through the when without effect.
         */
        private fun onSessionEvent(fragment: PersonDetailRequestCardUpdateFragment, e: UseCase.UseCaseEvent) {
            when {
                e.useCase != fragment.requestCardUpdateUseCase -> Unit
                e is UseCase.UseCaseEvent.Success<*> -> fragment.onEvent(Event.OK)
                e is UseCase.UseCaseEvent.Error -> fragment.onEvent(Event.CANCEL)
            }
        }
    }
}
