/*
 * Runs the invite flow as a state machine in a fragment. It checks the person's stored email, asks
 * for confirmation in an alert dialog, sends the invitation through SendInvitationUseCase, and
 * then removes itself. Dialog callbacks and use case results become OK or CANCEL events for
 * onEvent. transitTo stores the new state and fires ENTER at once, so each state runs its entry
 * action. The state is saved and restored through the Pikkel delegate, and the use case
 * subscription is disposed in onDestroy.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import app.actionlog.ActionLogger
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.colleague.BooleanFlow
import dagger.android.support.DaggerFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import com.yamamotoj.pikkel.Pikkel as PikkelSupport
import com.yamamotoj.pikkel.PikkelDelegate as PikkelSupportDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showFromFragment
import net.dorviria.common.ui.dialogs.showOkWithFragment
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase.IsImportedCardException
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment.Event.*
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment.State.*
import net.dorviria.domain.person.PersonId
import core.option.None
import core.option.Some
import app.person2.StringOptionSource
import app.view.PushMessagingService
import reactive.observeEvents
import app.dispatch5.UseCase.UseCaseEvent

class PersonDetailInviteToEightFragment :
  DaggerFragment(),
  AlertDialogFragment.DialogCallbacks,
  AutoDisposable by AutoDisposeDelegate(),
  PikkelSupport by PikkelSupportDelegate() {
  enum class State {
    INITIAL,
    NO_EMAIL,
    CONFIRMING,
    SENDING,
    IMPORTED_CARD_ERROR,
    FINISHED,
  }

  enum class Event {
    ENTER,
    CREATE,
    OK,
    CANCEL,
  }

  @Inject lateinit var personId: PersonId
  @Inject lateinit var sendInvitationUseCase: SendInvitationUseCase
  @Inject lateinit var actionLogger: ActionLogger
  @Inject lateinit var personEmailStore: StringOptionSource
  @Inject lateinit var airshipUtil: PushMessagingService
  @Inject lateinit var friendCardDetailIsInvitedRepository: BooleanFlow

  /**
   * Kept in the instance bundle by the Pikkel state delegate. INITIAL never persists, because
   * entering it immediately moves on to NO_EMAIL or CONFIRMING.
   */
  private var state by state(State.INITIAL)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    restoreInstanceState(savedInstanceState)
    // Only a fresh start enters INITIAL and checks the email. On restore the saved state is kept
    // and no dialog is shown again, because the dialog fragment itself is restored.
    if (savedInstanceState == null) {
      transitTo(INITIAL)
    }
    // After a fresh start the state is already NO_EMAIL or CONFIRMING, so CREATE is ignored. After
    // a restore, a saved SENDING state jumps to FINISHED instead of sending again.
    onEvent(Event.CREATE)
    // Success marks the person as invited and sends OK, which moves SENDING to FINISHED. An
    // imported-card error is flagged as handled and shown in its own dialog. Any other error sends
    // CANCEL, which removes the fragment.
    sendInvitationUseCase.observeEvents().toObservable().bindTo(this).subscribe { event: UseCaseEvent ->
      when (event) {
        is UseCaseEvent.Success<*> -> {
          friendCardDetailIsInvitedRepository.accept(true)
          onEvent(Event.OK)
        }
        is UseCaseEvent.Error -> {
          if (event.throwable is IsImportedCardException) {
            transitTo(State.IMPORTED_CARD_ERROR)
            event.handled = true
          } else {
            onEvent(Event.CANCEL)
          }
        }
        else -> Unit
      }
    }.autoDispose()
  }

  override fun onDestroy() {
    super.onDestroy()
    dispose()
  }

  // State machine of the invitation flow: each state reacts to the incoming event.
  private fun onEvent(event: Event) {
    when (state) {
      INITIAL -> {
        when (event) {
          ENTER -> {
            val email = personEmailStore.getValue()
            when {
              // With no email the flow stops at the no-mail dialog. The throw below is reached
              // only if the value is neither None nor Some.
              email == None -> transitTo(NO_EMAIL)
              email is Some<*> -> transitTo(CONFIRMING)
              else -> throw NoWhenBranchMatchedException()
            }
          }
          else -> throw IllegalStateException()
        }
      }
      NO_EMAIL -> {
        when (event) {
          ENTER -> showOkWithFragment(
            parentFragmentManager,
            this,
            R.string.common_action_confirmation,
            R.string.people_details_invitation_error_no_mail_dialog,
            ""
          )
          // Only OK finishes here; CANCEL falls into the ignored branch.
          OK -> finish()
          else -> Unit
        }
      }
      CONFIRMING -> {
        when (event) {
          ENTER -> {
            // Subscribes to the push topic as soon as the confirmation dialog is about to show,
            // before the user has answered.
            airshipUtil.subscribeTopic("invite_intent")
            showFromFragment(this, R.string.common_action_confirmation, R.string.people_details_invitation_dialog, "")
          }
          OK -> transitTo(SENDING)
          CANCEL -> finish()
          else -> Unit
        }
      }
      SENDING -> {
        when (event) {
          // Entering SENDING starts the request. The outcome arrives later through the
          // subscription set up in onCreate.
          ENTER -> sendInvitationUseCase.execute(personId)
          OK, CREATE -> transitTo(FINISHED)
          CANCEL -> finish()
        }
      }
      IMPORTED_CARD_ERROR -> {
        when (event) {
          ENTER -> showOkWithFragment(
            parentFragmentManager,
            this,
            R.string.people_details_card_date_eightuser_invite_imported_card_dialog_title,
            R.string.people_details_card_date_eightuser_invite_imported_card_dialog_body,
            ""
          )
          OK, CANCEL -> finish()
          // CREATE is ignored so that a restored fragment leaves the restored dialog in place.
          CREATE -> Unit
        }
      }
      FINISHED -> {
        when (event) {
          ENTER -> {
            // FINISHED logs, shows the toast and removes the fragment all inside its ENTER, so no
            // later event is expected here.
            actionLogger.logIntCode(165010060)
            val context = requireContext()
            val message = context.getString(R.string.people_details_invitation_toast)
            net.dorviria.common.ui.showToast(context, message, 8, Handler(Looper.getMainLooper()))
            finish()
          }
          else -> Unit
        }
      }
    }
  }

  private fun transitTo(newState: State) {
    state = newState
    // Can recurse: ENTER may call transitTo again. For example, transitTo(INITIAL) enters
    // CONFIRMING and shows its dialog within the same call.
    onEvent(ENTER)
  }

  private fun finish() {
    // Removing the fragment ends the flow. Any state reached at this point is discarded with it.
    parentFragmentManager.beginTransaction().remove(this).commit()
  }

  override fun onDialogClicked(tag: String?, arguments: Bundle?, which: Int, isChecked: Boolean) {
    // Every button other than the positive one, such as negative or neutral, is treated as CANCEL.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      onEvent(Event.OK)
    } else {
      onEvent(Event.CANCEL)
    }
  }

  override fun onDialogCancelled(tag: String?, arguments: Bundle?) {
    // Dismissing the dialog without a button press counts as CANCEL.
    onEvent(Event.CANCEL)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Writes the Pikkel-managed state into the bundle so onCreate can restore it.
    saveInstanceState(outState)
  }

  companion object
}
