/*
 * Hosts the screen where the user writes a comment for a link request to the person whose PersonId
 * arrives in the launching intent. onCreate binds the injected SubscriptionManager to the content
 * view, and sending goes through send, which branches on the current VisibilitySetting. In the
 * ALLOW_ALL_USERS case, the Success event from PersonSearchSource is handled back in onCreate's
 * subscription: it shows a completion dialog or closes the screen. Choosing the dialog's negative
 * button stores false so the dialog is skipped on later requests.
 */
package net.dorviria.component.personDetail.ui.request.comment

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.person.detail2.BooleanFlow
import app.person.detail2.PersonDetailFlow
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.flow.BooleanFlowFactory
import javax.inject.Inject
import app.messaging.MessageSender
import app.messaging.SubscriptionManager
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.domain.person.PersonId
import core.option.None
import core.option.Some
import app.person4.PersonSearchSource
import reactive.observeEvents as toObservable
import app.person2.VisibilitySetting
import app.view.applyActionBarDefaults
import app.dispatch5.UseCase
import app.webview.value

class EditLinkRequestCommentActivity : DaggerAppCompatActivity(), MessageSender,
    AutoDisposable by AutoDisposeDelegate(), AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var binder: SubscriptionManager

    @Inject
    lateinit var requestAcceptTypeStore: PersonDetailFlow

    @Inject
    lateinit var sendLinkRequestUseCase: PersonSearchSource

    @Inject
    lateinit var shouldSentLinkRequestDialogShowStore: BooleanFlow

    @Inject
    lateinit var shouldSentLinkRequestDialogShowUseCase: BooleanFlowFactory

    /**
     * Read lazily on first use, so a missing extra only fails at that point: the !! throws
     * NullPointerException. Callers must put a PersonId under RECEIVE_KEY_PERSON_ID.
     */
    val personId: PersonId by lazy {
        intent.getParcelableExtra<PersonId>(RECEIVE_KEY_PERSON_ID)!!
    }

    /**
     * The dialog uses an empty tag. Its button and cancel results come back through
     * onDialogClicked and onDialogCancelled, and every outcome ends this activity.
     */
    private fun showCompleteDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.people_details_card_date_eightuser_exchange_request_comment_dialog
            messageId = R.string.people_details_card_date_eightuser_exchange_request_guide_dialog
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.people_details_card_date_eightuser_exchange_request_hide_dialog
        }.build().show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_link_request_comment)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar.applyActionBarDefaults(true)

        // The binder is registered with this activity's AutoDisposable before it is bound.
        addChild(binder)

        val view = findViewById<View>(android.R.id.content)

        // Sets up the person header, the comment input with its counter and the send button
        binder.bind(view)

        // Only Success events pass the filter, so failures and other events leave the screen open.
        sendLinkRequestUseCase.toObservable()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .subscribe {
                // The flag is read when each success arrives, not once when the screen is created.
                if (shouldSentLinkRequestDialogShowStore.value) {
                    showCompleteDialog()
                } else {
                    finish()
                }
            }
            .autoDispose()
    }

    /**
     * dispose runs after super.onDestroy and releases the autoDispose subscription from onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Only the positive and negative buttons are expected; any other value of which throws.
     */
    override fun onDialogClicked(tag: String?, extras: Bundle?, which: Int, isChecked: Boolean) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                finish()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // Do not show this dialog again
                shouldSentLinkRequestDialogShowUseCase.execute(false)
                finish()
            }
            else -> throw IllegalStateException("which: $which")
        }

    }

    override fun onDialogCancelled(tag: String?, extras: Bundle?) {
        finish()
    }

    /**
     * Expects the request-accept type to be known already, because UNKNOWN throws
     * IllegalStateException.
     */
    override fun send(comment: String) {
        when (requestAcceptTypeStore.value) {
            VisibilitySetting.UNKNOWN -> throw IllegalStateException()
            VisibilitySetting.ALLOW_ALL_USERS -> {
                // Nothing finishes here; the screen stays open until the Success event reaches the
                // subscription in onCreate.
                sendLinkRequestUseCase.createFlow(personId, PersonSearchSource.EntryPoint.PERSON_DETAIL, None, Some(comment))
            }
            VisibilitySetting.ONLY_FRIENDS -> {
                // In this branch the typed comment is not passed to the email request screen, and
                // this activity closes right away.
                startActivity(LinkRequestWithEmailActivity.createIntent(this, personId))
                finish()
            }
        }
    }

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
    }
}
