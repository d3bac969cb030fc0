/*
 * Runs a small state machine that offers a two-item link-request menu for a person. Depending on
 * the choice and the person's visibility setting, it then opens the comment screen, opens the
 * email request screen, or sends the request and may show a guide dialog before removing itself.
 * onEvent dispatches on the current state, and transitTo sets the state and then replays ENTER as
 * that state's entry action. Dialog callbacks and events from the shared ScreenStateDispatcher
 * feed further events in, and the state is saved and restored across recreation.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import dagger.android.support.DaggerFragment
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase
import app.flow.BooleanFlowFactory
import javax.inject.Inject
import app.person4.PersonSearchSource
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.domain.person.PersonId
import core.option.None
import app.person.detail2.BooleanFlow
import app.person.detail2.PersonDetailFlow
import app.person2.VisibilitySetting

class PersonDetailOpenLinkRequestMenuFragment : DaggerFragment(),
    AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate() {

    @Inject lateinit var personId: PersonId
    @Inject lateinit var sendLinkRequestUseCase: PersonSearchSource
    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher
    @Inject lateinit var shouldSentLinkRequestDialogShowStore: BooleanFlow
    @Inject lateinit var shouldSentLinkRequestDialogShowUseCase: BooleanFlowFactory
    @Inject lateinit var requestAcceptTypeStore: PersonDetailFlow
    @Inject lateinit var activityIntentResolver: NavigationIntents

    /**
     * Starts at SHOWING_MENU; onSaveInstanceState writes it out and onCreate reads it back, so
     * after recreation the machine resumes in the state it left instead of replaying the menu.
     */
    private var state: State = State.SHOWING_MENU

    enum class State { SHOWING_MENU, SENDING, SENT_DIALOG, FINISH }
    enum class Event { CREATE, ENTER, COMMENT, SEND, SENT, FINISH }

    /**
     * Each state branch lists every event: ENTER is the entry action run by transitTo, and CREATE
     * runs once per onCreate after the state is known. Combinations the flow is not expected to
     * produce throw IllegalStateException.
     */
    private fun onEvent(event: Event): Unit = when (state) {
        State.SHOWING_MENU -> when (event) {
            Event.CREATE -> Unit
            // Entry action for the menu; the item order matters because onDialogClicked maps index
            // 0 to COMMENT and index 1 to SEND.
            Event.ENTER -> {
                val items = listOf(
                    R.string.people_details_card_date_eightuser_exchange_request_action_sheet_comment,
                    R.string.people_details_card_date_eightuser_exchange_request_action_sheet_send
                ).map { getString(it) }.toTypedArray()

                AlertDialogFragment.Builder().apply {
                    this.cancelable = true
                    this.items = items
                }.build()
                    .apply {
                        // Registers this fragment as the target so the menu's clicks and
                        // cancellation come back to onDialogClicked and onDialogCancelled here.
                        setTargetFragment(this@PersonDetailOpenLinkRequestMenuFragment, 0)
                    }
                    .show(parentFragmentManager, "")
            }
            Event.COMMENT -> {
                val context = requireActivity()
                val intent = Intent(context, EditLinkRequestCommentActivity::class.java)
                intent.putExtra("RECEIVE_KEY_PERSON_ID", personId)
                context.startActivity(intent)
                transitTo(State.FINISH)
            }
            // The person's visibility setting picks the path: ALLOW_ALL_USERS sends directly by
            // entering SENDING, ONLY_FRIENDS hands off to the email request screen and finishes,
            // and UNKNOWN is rejected.
            Event.SEND -> {
                when (requestAcceptTypeStore.getValue()) {
                    VisibilitySetting.UNKNOWN -> throw IllegalStateException()
                    VisibilitySetting.ALLOW_ALL_USERS -> transitTo(State.SENDING)
                    VisibilitySetting.ONLY_FRIENDS -> {
                        val context = requireActivity()
                        context.startActivity(
                            LinkRequestWithEmailActivity.createIntent(context, personId)
                        )
                        transitTo(State.FINISH)
                    }
                }
            }
            Event.FINISH -> transitTo(State.FINISH)
            Event.SENT -> throw IllegalStateException("state: $state event: $event")
        }
        State.SENDING -> when (event) {
            // After recreation in SENDING the fragment does not wait for the request again; it
            // moves straight to SENT_DIALOG, whose entry either shows the guide dialog or
            // finishes.
            Event.CREATE -> transitTo(State.SENT_DIALOG)
            // Entry action for SENDING starts the request; let {} discards the returned value, and
            // the outcome arrives later through onSessionEvent as SENT or FINISH.
            Event.ENTER -> sendLinkRequestUseCase.createFlow(
                personId,
                PersonSearchSource.EntryPoint.PERSON_DETAIL,
                None,
                None
            ).let { }
            Event.SENT -> transitTo(State.SENT_DIALOG)
            Event.FINISH -> transitTo(State.FINISH)
            Event.COMMENT -> throw IllegalStateException("state: $state event: $event")
            Event.SEND -> throw IllegalStateException("state: $state event: $event")
        }
        State.SENT_DIALOG -> when (event) {
            Event.CREATE -> Unit
            Event.ENTER -> {
                // The stored flag decides whether the guide dialog appears; when it is false the
                // machine goes straight to FINISH and the fragment removes itself.
                if (shouldSentLinkRequestDialogShowStore.getValue()) {
                    AlertDialogFragment.Builder()
                        .apply {
                            this.titleId = R.string.people_details_card_date_eightuser_exchange_request_comment_dialog
                            this.messageId =
                                R.string.people_details_card_date_eightuser_exchange_request_guide_dialog
                            this.positiveTextId = R.string.common_action_ok
                            this.negativeTextId =
                                R.string.people_details_card_date_eightuser_exchange_request_hide_dialog
                        }.build().show(parentFragmentManager, this.tag)
                } else {
                    transitTo(State.FINISH)
                }
            }
            Event.FINISH -> transitTo(State.FINISH)
            Event.SENT -> throw IllegalStateException("state: $state event: $event")
            Event.COMMENT -> throw IllegalStateException("state: $state event: $event")
            Event.SEND -> throw IllegalStateException("state: $state event: $event")
        }
        State.FINISH -> when (event) {
            // Only ENTER is accepted here, reached through transitTo(FINISH); any later event in
            // this state throws.
            Event.ENTER -> finish()
            Event.CREATE -> throw IllegalStateException("state: $state event: $event")
            Event.SENT -> throw IllegalStateException("state: $state event: $event")
            Event.FINISH -> throw IllegalStateException("state: $state event: $event")
            Event.COMMENT -> throw IllegalStateException("state: $state event: $event")
            Event.SEND -> throw IllegalStateException("state: $state event: $event")
        }
    }

    /**
     * The state must be assigned before ENTER is dispatched so that onEvent runs the new state's
     * entry branch; for example, transitTo(FINISH) sets FINISH, and its ENTER calls finish().
     */
    private fun transitTo(next: State) {
        state = next
        onEvent(Event.ENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start ENTER shows the menu; on recreation the saved state is restored without
        // re-running its entry action, and the CREATE below then lets SENDING move on.
        if (savedInstanceState == null) {
            onEvent(Event.ENTER)
        } else {
            state = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
        onEvent(Event.CREATE)
        // The subscription is tied to this fragment by autoDispose and released by dispose() in
        // onDestroy.
        useCaseDispatcher.stateFlow()
            .subscribe { onSessionEvent(this, it) }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        when (state) {
            State.FINISH -> throw IllegalStateException("state: $state")
            // The guide dialog's negative button passes false to
            // shouldSentLinkRequestDialogShowUseCase before finishing; the positive button only
            // finishes.
            State.SENT_DIALOG -> when (which) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    shouldSentLinkRequestDialogShowUseCase.execute(false)
                    onEvent(Event.FINISH)
                }
                DialogInterface.BUTTON_POSITIVE -> onEvent(Event.FINISH)
                else -> throw IllegalStateException("which: $which")
            }
            State.SENDING -> throw IllegalStateException("state: $state")
            // Here which is the item index from the SHOWING_MENU list dialog.
            State.SHOWING_MENU -> when (which) {
                0 -> onEvent(Event.COMMENT)
                1 -> onEvent(Event.SEND)
                else -> throw IllegalStateException("which: $which")
            }
        }
    }

    /**
     * Cancelling a dialog ends the flow through FINISH.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) = onEvent(Event.FINISH)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVE_KEY_STATE, state)
    }

    private fun finish() {
        parentFragmentManager.commit { remove(this@PersonDetailOpenLinkRequestMenuFragment) }
    }

    companion object {
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"

        /**
         * Events from use cases other than PersonSearchSource are ignored. A PersonSearchSource
         * success becomes SENT and any other event from one becomes FINISH, so in SENDING a
         * success leads to SENT_DIALOG and a failure removes the fragment.
         */
        private fun onSessionEvent(fragment: PersonDetailOpenLinkRequestMenuFragment, e: UseCase.UseCaseEvent): Unit = when {
            e.useCase !is PersonSearchSource -> Unit
            e is UseCase.UseCaseEvent.Success<*> -> fragment.onEvent(Event.SENT)
            else -> fragment.onEvent(Event.FINISH)
        }
    }
}
