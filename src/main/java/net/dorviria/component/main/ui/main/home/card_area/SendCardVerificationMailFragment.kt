/*
 * Shows a dialog that either offers to send a verification mail to the stored card email address
 * or, when that address is empty, asks the user to set one. onCreateDialog inflates a single
 * layout and, depending on whether the stored address is empty, hides one pair of buttons and
 * wires up the other pair. The send button runs SendActivationMailUseCase. onCreate has already
 * subscribed to that use case's events: on success it closes this dialog and shows a confirmation,
 * and on a SendActivationMailError it shows an error dialog. The subscription is tied to this
 * fragment and disposed in onDestroy.
 */
package net.dorviria.component.main.ui.main.home.card_area

import app.actionlog.ActionLogger
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import dagger.android.support.DaggerDialogFragment
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import javax.inject.Inject
import app.profile.card.EmailAuthAction
import app.profile.card.StringSource
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase
import net.dorviria.common.domain.usecase.profile.SendActivationMailUseCase.SendActivationMailError.SendActivationMailFailureReason
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.card.CardId
import reactive.observeEvents as eventStream
import net.dorviria.component.onair.ui.report.openUrl
import app.dispatch5.ProgressType
import app.dispatch5.UseCase as UseCaseStatus

class SendCardVerificationMailFragment :
  DaggerDialogFragment(),
  AlertDialogFragment.DialogCallbacks,
  AutoDisposable by AutoDisposeDelegate() {

  @get:JvmName("getCardId\$component_main_eightRelease")
  internal val cardId: CardId by lazy { requireArguments().getParcelable(ARGUMENT_KEY_CARD_ID)!! }

  @Inject
  lateinit var activityIntentResolver: NavigationIntents

  @Inject
  lateinit var myCardEmailAddressStore: StringSource

  @Inject
  lateinit var sendActivationMailUseCase: SendActivationMailUseCase

  @Inject
  lateinit var actionLogger: ActionLogger

  /**
   * Used when the stored address is empty, so it hides send_mail and edit_mail, the pair that
   * bindVerificationMailDialog keeps.
   */
  private fun bindEmptyVerificationMailDialog(view: View) {
    view
      .let {
        view.findViewById<TextView>(R.id.send_mail).visibility = View.GONE
        view.findViewById<TextView>(R.id.edit_mail).visibility = View.GONE

        view.findViewById<TextView>(R.id.body).apply {
          text = requireContext().getString(R.string.online_card_verification_mail_dialog_empty_email_address_body)
        }

        view.findViewById<TextView>(R.id.edit_mail2).apply {
          text = requireContext().getString(R.string.online_card_verification_mail_dialog_setting_email_address)
          setOnClickListener {
            actionLogger.logIntCode(999002015)
            // Opens the card info editor in the email-for-authentication mode and then closes this
            // dialog, so it is not left open behind the editor.
            startActivity(
              activityIntentResolver.cardIntents.buildEditCardInfoIntent(cardId, EmailAuthAction.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION)
            )
            dismiss()
          }
        }

        view.findViewById<TextView>(R.id.help).apply {
          text = requireContext().getString(R.string.online_card_verification_help)
          setOnClickListener {
            openUrl(requireContext(), getString(R.string.url_verification_email))
          }
        }
      }
  }

  /**
   * Used when the stored address is non-empty, so it hides edit_mail2 and help, the opposite pair
   * from bindEmptyVerificationMailDialog.
   */
  private fun bindVerificationMailDialog(view: View) {
    view
      .let {
        view.findViewById<TextView>(R.id.edit_mail2).visibility = View.GONE
        view.findViewById<TextView>(R.id.help).visibility = View.GONE

        view.findViewById<TextView>(R.id.body).apply {
          text = requireContext().getString(R.string.online_card_verified_yet_body, myCardEmailAddressStore.getValue())
        }

        view.findViewById<TextView>(R.id.send_mail).apply {
          text = requireContext().getString(R.string.online_card_send_verification_email)
          setOnClickListener {
            actionLogger.logIntCode(850010020)
            // The address is read again at click time. The result is not handled here; it arrives
            // through the event stream subscribed in onCreate.
            sendActivationMailUseCase.executeWithProgress(myCardEmailAddressStore.getValue(), ProgressType.DELAYED)
          }
        }

        view.findViewById<TextView>(R.id.edit_mail).apply {
          text = requireContext().getString(R.string.online_card_verification_mail_dialog_edit_wrong_email_address)
          setOnClickListener {
            actionLogger.logIntCode(999002016)
            startActivity(
              activityIntentResolver.cardIntents.buildEditCardInfoIntent(cardId, EmailAuthAction.EDIT_EMAIL_ADDRESS_FOR_AUTHENTICATION)
            )
            dismiss()
          }
        }
      }
  }

  private fun showSendMailErrorDialog(e: SendActivationMailUseCase.SendActivationMailError) {
    // This `when` is used as an expression with no else branch, so it must cover every
    // SendActivationMailFailureReason; a new reason needs a branch here or the code will not
    // compile.
    val descriptionResId: Int = when (e.reason) {
      SendActivationMailFailureReason.TOO_OFTEN_CREATING -> R.string.send_verification_email_error_limit_description
      SendActivationMailFailureReason.ILLEGAL_EIGTH_CARD_REGISTRATION -> R.string.send_verification_email_error_illegal_registration_description
    }

    // Passes this fragment as the callback target together with DIALOG_KEY_SEND_MAIL_ERROR, which
    // onDialogClicked matches to close this dialog.
    DialogShortcuts.show3(
      parentFragmentManager,
      this,
      R.string.send_verification_email_error_title,
      descriptionResId,
      R.string.v8_common_ok_string,
      0,
      DIALOG_KEY_SEND_MAIL_ERROR,
      null
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The subscription is made in onCreate, so it exists before the dialog's buttons can start the
    // use case.
    sendActivationMailUseCase
      .eventStream()
      .toObservable()
      .bindTo(this)
      .subscribe { event ->
        when (event) {
          is UseCaseStatus.UseCaseEvent.Success<*> -> {
            dismiss()
            // The confirmation is shown on parentFragmentManager under this fragment's own tag,
            // right after this dialog is dismissed.
            AlertDialogFragment.Builder()
              .apply {
                message = getString(R.string.personal_area_authentication_page_guide_dialog, myCardEmailAddressStore.getValue())
                positiveTextId = R.string.v8_dialog_button_ok_string
              }
              .build().show(parentFragmentManager, tag)
          }
          is UseCaseStatus.UseCaseEvent.Error -> {
            val throwable = event.throwable
            if (throwable is SendActivationMailUseCase.SendActivationMailError) {
              // Only SendActivationMailError is marked handled here; any other error passes
              // through with its handled flag unchanged.
              event.handled = true
              showSendMailErrorDialog(throwable)
            }
          }
          else -> {}
        }
      }
      .autoDispose()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // AlertDialog で指定したレイアウトを表示させる
    val dialog = LayoutInflater
      .from(requireContext())
      .inflate(
        R.layout.dialog_fragment_send_verification_email,
        null
      )

    when {
      // Only an empty string takes the else branch; an address made only of spaces still counts as
      // present.
      myCardEmailAddressStore.getValue().isNotEmpty() -> bindVerificationMailDialog(dialog)
      else -> bindEmptyVerificationMailDialog(dialog)
    }

    return AlertDialog.Builder(requireActivity())
      .setIcon(0)
      .setView(dialog)
      .create()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposes the event subscription so it does not outlive the fragment.
    dispose()
  }

  override fun onDialogClicked(dialogKey: String?, data: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
    // Closes this dialog only for the positive button of the send-mail error dialog; every other
    // key or button is ignored.
    if (DIALOG_KEY_SEND_MAIL_ERROR == dialogKey && which == DialogInterface.BUTTON_POSITIVE) {
      dismiss()
    }
  }

  /**
   * Cancelling the error dialog leaves this dialog open.
   */
  override fun onDialogCancelled(dialogKey: String?, data: Bundle?) {}

  companion object {
    private const val ARGUMENT_KEY_CARD_ID = "ARGUMENT_KEY_CARD_ID"

    private const val DIALOG_KEY_SEND_MAIL_ERROR = "DIALOG_KEY_SEND_MAIL_ERROR"
  }
}
