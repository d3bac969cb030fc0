/*
 * Runs the delete-card flow as a headless fragment driven by a small state machine: a confirmation
 * dialog, then the deletion use case, then a toast before the fragment removes itself. Dialog
 * callbacks and use-case results become Event values passed to onEvent, which acts according to
 * the current State. transitTo changes the state and replays ENTER so each state performs its
 * entry action. The state is saved through the Pikkel delegate and restored in onCreate, so the
 * flow continues from the same step after recreation.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxrelay3.PublishRelay
import com.yamamotoj.pikkel.Pikkel
import com.yamamotoj.pikkel.PikkelDelegate
import dagger.android.support.DaggerFragment
import app.dispatch.PersonFavoriteUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.showToast
import net.dorviria.domain.person.PersonId
import reactive.asObservable
import reactive.passesFilter
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import app.view.PushMessagingService

@SuppressLint("ValidFragment")
class PersonDetailDeleteCardFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, AutoDisposable by AutoDisposeDelegate(), Pikkel by PikkelDelegate() {

    companion object {

        /**
         * Adds the fragment with an empty tag and no container; it has no view, and its work
         * starts in onCreate.
         */
        fun show(fragmentManager: FragmentManager) {
            fragmentManager.beginTransaction()
                .add(PersonDetailDeleteCardFragment(), "")
                .commit()
        }
    }

    enum class State {
        CONFIRMING,
        DELETING,
        DELETED
    }

    /**
     * Backed by the Pikkel delegate, so it holds the saved value only after restoreInstanceState
     * has run in onCreate.
     */
    private var state by state(State.CONFIRMING)

    /**
     * Emits on every onResume; use-case results are acted on only after this relay has emitted at
     * least once.
     */
    private val resumeSubject = PublishRelay.create<Unit>()

    @Inject
    lateinit var airshipUtil: PushMessagingService

    @Inject
    lateinit var deleteCardUseCase: PersonFavoriteUseCase

    @Inject
    lateinit var personId: PersonId

    enum class Event {
        ENTER,
        CREATE,
        OK,
        CANCEL
    }

    /**
     * Combinations not listed under CONFIRMING and DELETED are ignored, while every event in
     * DELETING has a branch.
     */
    private fun onEvent(event: Event) {
        when (state) {
            State.CONFIRMING -> when (event) {
                Event.ENTER -> {
                    airshipUtil.subscribeTopic("contact_delete_intent")
                    DialogShortcuts.showFromFragment(this,
                            R.string.common_action_confirmation,
                            R.string.people_details_three_point_icon_delete_operation_check,
                            "")
                }
                Event.OK -> transitTo(State.DELETING)
                Event.CANCEL -> finish()
                else -> {
                }
            }
            State.DELETING -> when (event) {
                Event.ENTER -> deleteCardUseCase.executeWithProgress(personId, false, ProgressType.DELAYED)
                // CREATE arrives here when the fragment is recreated with a saved DELETING state,
                // so the flow goes straight to the success toast instead of running the deletion
                // again.
                Event.OK, Event.CREATE -> transitTo(State.DELETED)
                Event.CANCEL -> finish()
            }
            State.DELETED -> when (event) {
                Event.ENTER -> {
                    requireContext()?.let {
                        showToast(it, it.getString(R.string.people_details_three_point_icon_delete_ok_toast), 8, Handler(Looper.getMainLooper()))
                    }
                    finish()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sets the state before sending ENTER so the new state's entry branch runs; for example, OK in
     * CONFIRMING sets DELETING, and ENTER then starts the use case.
     */
    private fun transitTo(state: State) {
        this.state = state
        onEvent(Event.ENTER)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
        // Only a fresh start enters CONFIRMING and shows the dialog; on recreation the restored
        // state is kept, and its entry action is not repeated.
        if (savedInstanceState == null) {
            transitTo(State.CONFIRMING)
        }

        // Sent after the state is set up; only DELETING reacts to it.
        onEvent(Event.CREATE)

        // Finished results are handled only while the fragment is resumed
        Observable.combineLatest(
            deleteCardUseCase.asObservable()
                .filter { it.passesFilter() }
                .toObservable(),
            resumeSubject.hide(),
            BiFunction<UseCase.UseCaseEvent, Unit, UseCase.UseCaseEvent> { event, _ -> event }
        )
            .filter { isResumed }
            .subscribe {
                // combineLatest re-emits the latest use-case event whenever resumeSubject fires,
                // so each resume replays the last success or error; in DELETED both are ignored.
                if (it is UseCase.UseCaseEvent.Success<*>) {
                    onEvent(Event.OK)
                } else if (it is UseCase.UseCaseEvent.Error) {
                    onEvent(Event.CANCEL)
                }
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(fragmentTag: String?, bundle: Bundle?, which: Int, isCheckboxChecked: Boolean) {
        // Only the positive button confirms; any other button value counts as cancel.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onEvent(Event.OK)
        } else {
            onEvent(Event.CANCEL)
        }
    }

    override fun onDialogCancelled(fragmentTag: String?, bundle: Bundle?) {
        onEvent(Event.CANCEL)
    }

    override fun onResume() {
        super.onResume()
        resumeSubject.accept(Unit)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    private fun finish() {
        // Removes this headless fragment from its manager, which ends the flow.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
