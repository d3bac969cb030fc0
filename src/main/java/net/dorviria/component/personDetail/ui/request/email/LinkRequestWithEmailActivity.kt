/*
 * Screen that takes an email address and sends a link request for the person id carried in its
 * intent. send starts the injected use case's flow with that email and the intent's comment.
 * onCreate subscribes twice to the same use case's events. A success either finishes or shows a
 * completion dialog, depending on a stored boolean. An error classed as an unmatched email shows
 * an OK dialog and is marked handled. Dialog results are routed by tag, and every subscription is
 * disposed in onDestroy.
 */
package net.dorviria.component.personDetail.ui.request.email

import app.view.setActionBarTitleRes
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.messaging2.MessageSubscriptions as LinkRequestWithEmailMessageBinder
import app.messaging2.MessageSender
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.domain.person.PersonId
import app.dispatch5.UseCase
import core.option.Option
import core.option.Some
import core.option.toOption
import reactive.observeEvents
import app.person4.PersonSearchSource
import app.flow.BooleanFlowFactory
import app.person.detail2.BooleanFlow
import app.webview.value

class LinkRequestWithEmailActivity : DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    MessageSender,
    AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val RECEIVE_KEY_COMMENT = "RECEIVE_KEY_COMMENT"
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val DIALOG_KEY_EMAIL_NOT_MATCHED = "DIALOG_KEY_EMAIL_NOT_MATCHED"
        private const val DIALOG_KEY_REQUEST_COMPLETE = "DIALOG_KEY_REQUEST_COMPLETE"

        /**
         * The comment extra is always put as null here, so screens opened through this factory
         * send no comment.
         */
        fun createIntent(context: Context, personId: PersonId): Intent =
            Intent(context, LinkRequestWithEmailActivity::class.java)
                .putExtra(RECEIVE_KEY_PERSON_ID, personId)
                .putExtra(RECEIVE_KEY_COMMENT, null as String?)
    }

    @Inject
    lateinit var binder: LinkRequestWithEmailMessageBinder

    @Inject
    lateinit var sendLinkRequestUseCase: PersonSearchSource

    @Inject
    lateinit var shouldSentLinkRequestDialogShowUseCase: BooleanFlowFactory

    @Inject
    lateinit var shouldSentLinkRequestDialogShowStore: BooleanFlow

    /**
     * Read lazily on first use; the double-bang throws if the intent lacks the person id, so the
     * activity must be started with an intent built by createIntent.
     */
    val personId: PersonId by lazy {
        intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }

    val comment: Option<String> by lazy {
        intent.getStringExtra(RECEIVE_KEY_COMMENT).toOption()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_request_with_email)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.exchange_request_check_friend_mail_address_title
        )
        // Wires the attention texts, the email field and the add button of the content view
        binder.bind(findViewById(android.R.id.content))
        addChild(binder)
        // A second subscription further down takes the error events of the same stream; each
        // filter lets through only its own event kind.
        sendLinkRequestUseCase.observeEvents()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .subscribe { onSendCompleted() }
            .autoDispose()
        // The map only narrows the type that the filter above already checked.
        sendLinkRequestUseCase.observeEvents()
            .filter { it is UseCase.UseCaseEvent.Error }
            .map { it as UseCase.UseCaseEvent.Error }
            .subscribe {
                onUnmatchedEmailError(it)
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here ends both event subscriptions, so neither can open a dialog on a
        // destroyed activity.
        dispose()
    }

    override fun send(email: String) {
        // The email is always wrapped as present, and the comment is passed on exactly as read
        // from the intent; the entry point is fixed to PERSON_DETAIL.
        sendLinkRequestUseCase.createFlow(personId, PersonSearchSource.EntryPoint.PERSON_DETAIL, Some(email), comment)
    }

    /**
     * Any other button on the completion dialog, or any unknown tag, throws. The mismatch dialog's
     * click does nothing, so the screen stays open for another address.
     */
    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, isCheck: Boolean) {
        when (tag) {
            DIALOG_KEY_REQUEST_COMPLETE -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> finish()
                DialogInterface.BUTTON_NEGATIVE -> {
                    // The negative button stores false, so later successes read that flag in
                    // onSendCompleted and finish directly instead of showing this dialog again.
                    shouldSentLinkRequestDialogShowUseCase.execute(false)
                    finish()
                }
                else -> throw IllegalStateException("which: $which")
            }

            DIALOG_KEY_EMAIL_NOT_MATCHED -> {
            }
            else -> throw IllegalStateException("tag: $tag")
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) {
        when (tag) {
            // Cancelling the completion dialog finishes the screen like the positive button,
            // leaving the stored flag unchanged.
            DIALOG_KEY_REQUEST_COMPLETE -> finish()
            DIALOG_KEY_EMAIL_NOT_MATCHED -> {
            }
            else -> throw IllegalStateException("tag: $tag")
        }
    }

    private fun showEmailNotMatchedDialog() {
        DialogShortcuts.showOk(
            supportFragmentManager,
            R.string.exchange_request_check_friend_mail_address_error_910_message,
            DIALOG_KEY_EMAIL_NOT_MATCHED
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onUnmatchedEmailError(event: UseCase.UseCaseEvent.Error) {
        // An error with no throwable returns early. Errors of any other kind are left with their
        // handled flag untouched.
        if (PersonSearchSource.toErrorKind(event.throwable ?: return) == PersonSearchSource.ErrorKind.UNMATCHED_EMAIL) {
            showEmailNotMatchedDialog()
            event.handled = true
        }
    }

    private fun onSendCompleted() {
        // The flag is read when the success arrives, so a false stored earlier by the negative
        // button takes effect here.
        if (shouldSentLinkRequestDialogShowStore.value) {
            showCompleteDialog()
        } else {
            finish()
        }
    }

    private fun showCompleteDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.people_details_card_date_eightuser_exchange_request_comment_dialog
            messageId = R.string.people_details_card_date_eightuser_exchange_request_guide_dialog
            positiveTextId = R.string.common_action_ok
            // This negative button is the one that stores false in onDialogClicked.
            negativeTextId = R.string.people_details_card_date_eightuser_exchange_request_hide_dialog
        }.build().show(supportFragmentManager, DIALOG_KEY_REQUEST_COMPLETE)
    }
}
