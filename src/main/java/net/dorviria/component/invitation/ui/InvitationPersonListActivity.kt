/*
 * Shows a list of candidate persons for bulk invitation, lets the user select them one by one or
 * all at once, and sends the selection after a confirmation dialog. onCreate wires the adapter,
 * subscribes to the use cases' event streams and to the stores, and then starts loading candidates
 * for the period in the intent, if there is one. Taps on rows, the all-select button and dialog
 * buttons only call use cases. Their results return through the store subscriptions, which update
 * the button labels, the enabled state and the checkbox icon. A load error shows a dialog that
 * closes the screen, and a successful send shows a toast and finishes. dispose() in onDestroy ends
 * every subscription.
 */
package net.dorviria.component.invitation.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import app.view.getPluralString
import app.view.setActionBarTitleRes
import app.actionlog.ActionLogger
import javax.inject.Inject
import app.concurrent.tasks.AllSelectedState
import app.concurrent.tasks.CandidatePersonsSelectionAction
import app.concurrent.tasks.CandidatePersonsSource
import app.concurrent.tasks.InvitationPersonsByPeriodAction
import app.concurrent.tasks.PersonSelectionAction
import app.concurrent.tasks.SaveSelectedPersonsRequest
import app.concurrent.tasks.SelectedPersonsCountSource
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.invitation.InvitationPeriod
import net.dorviria.domain.person.PersonId
import app.model4.ShareScope
import reactive.filterError
import reactive.filterSuccess
import reactive.observeEvents as observeState
import app.ui3.UserItemRenderer
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.dispatch5.ProgressType
import app.dispatch5.UseCase
import app.webview.ValueSource
import core.option.toOption
import io.reactivex.rxjava3.core.Observable

class InvitationPersonListActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(),
                                     UserItemRenderer.TapListener, AlertDialogFragment.DialogCallbacks {

    @Inject lateinit var invitationPersonListAdapter: InvitationPersonListAdapter
    @Inject lateinit var invitationCandidatePersonsStore: CandidatePersonsSource
    @Inject lateinit var loadInvitationCandidatePersonsUseCase: InvitationPersonsByPeriodAction
    @Inject lateinit var checkInvitationPersonUseCase: PersonSelectionAction
    @Inject lateinit var checkAllInvitationPersonUseCase: CandidatePersonsSelectionAction
    @Inject lateinit var selectedPersonCountStore: SelectedPersonsCountSource
    @Inject lateinit var allSelectedStore: AllSelectedState
    @Inject lateinit var bulkInvitationUseCase: SaveSelectedPersonsRequest
    @Inject lateinit var actionLogger: ActionLogger

    /**
     * The three dialog tags are how onDialogClicked tells its dialogs apart. RECEIVE_KEY_PERIOD is
     * the intent extra that may hold an InvitationPeriod.
     */
    companion object {
        private const val DIALOG_TAG_INVITATION_CONFIRM = "DIALOG_TAG_INVITATION_CONFIRM"
        private const val DIALOG_TAG_CLOSE_CONFIRM = "DIALOG_TAG_CLOSE_CONFIRM"
        private const val DIALOG_TAG_NO_CARDS = "DIALOG_TAG_NO_CARDS"
        private const val RECEIVE_KEY_PERIOD = "RECEIVE_KEY_PERIOD"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invitation_person_list)

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.apply {
            setActionBarTitleRes(true, R.string.invitation_bulk_request_list_title)
        }

        // The adapter is itself AutoDisposable, and it is handed to addChild alongside this
        // activity's own subscriptions.
        invitationPersonListAdapter.also {
            addChild(it)
        }
        with(findViewById<RecyclerView>(R.id.person_list)) {
            adapter = invitationPersonListAdapter
        }

        val allSelect = findViewById<TextView>(R.id.all_select_button)
        allSelect.setOnClickListener {
            onAllSelectClicked(it)
        }

        // Only Success events of the send reach onInvitationSent, which closes the screen.
        bulkInvitationUseCase.observeState().filterSuccess()
            .subscribe { onInvitationSent(it) }
            .autoDispose()
        // Despite the handler's name, only Error events pass this filter, and the handler shows
        // the no-cards dialog. Loaded candidates reach the screen through the stores instead.
        loadInvitationCandidatePersonsUseCase.observeState().filterError()
            .subscribe { onInvitationPersonsLoaded(it) }
            .autoDispose()
        // The all-select label shows the number of candidates. distinctUntilChanged skips
        // relabelling when an update keeps the size the same, for example 12 followed by 12.
        invitationCandidatePersonsStore.observe()
            .map { it.size }
            .distinctUntilChanged()
            .subscribe { onAllSelectCountChanged(it) }
            .autoDispose()

        // Two subscriptions read the same store: one for the send label and one for the enabled
        // state. observe() starts with the current value, so a count of 0 disables the button at
        // once, and a count of 3 enables it with 3 in the label.
        selectedPersonCountStore.observe().subscribe { onSendCountChanged(it) }.autoDispose()
        selectedPersonCountStore.observe().map { isPositive(it) }
            .subscribe { onInvitationEnabledChanged(it) }
            .autoDispose()
        // The all-selected flag drives only the checkbox icon beside the all-select button.
        allSelectedStore.observe().subscribe { onAllSelectedChanged(it) }.autoDispose()

        // Without RECEIVE_KEY_PERIOD (the intent without a period) every candidate is loaded.
        // Subscriptions above are set up first so the load's states and store updates reach the views.
        loadInvitationCandidatePersonsUseCase.executeWithProgress(
            intent.getParcelableExtra<InvitationPeriod>(RECEIVE_KEY_PERIOD).toOption(),
            ProgressType.ALL
        )
        val invitation = findViewById<Button>(R.id.invitation_button)
        invitation.setOnClickListener {
            onInvitationButtonClicked(it)
        }
    }

    /**
     * Ends every subscription made with autoDispose so that none of them touches views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * The error event's content is not used. Any load error leads to the same dialog.
     */
    private fun onInvitationPersonsLoaded(event: UseCase.UseCaseEvent.Error) {
        showNoCardDialog()
    }

    /**
     * The toast is posted to the main looper, so it is created on the main thread whichever thread
     * delivers the Success event. finish() then closes the screen at once.
     */
    private fun onInvitationSent(event: UseCase.UseCaseEvent.Success<*>) {
        val toastMessage = getString(R.string.invitation_bulk_request_list_send_toast_message)
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, toastMessage, LENGTH_LONG).show() }
        finish()
    }

    private fun onInvitationEnabledChanged(enabled: Boolean) {
        val btn = findViewById<Button>(R.id.invitation_button)
        btn.isEnabled = enabled
    }

    /**
     * Sends the negation of the current all-selected value. When everything is selected, a click
     * asks to deselect all; otherwise it asks to select all.
     */
    private fun onAllSelectClicked(view: View) {
        actionLogger.logIntCode(999028001)
        checkAllInvitationPersonUseCase.execute(!allSelectedStore.value)
    }

    private fun onAllSelectedChanged(selected: Boolean) {
        val btn = findViewById<TextView>(R.id.all_select_button)
        // Only the left drawable is set; 0 clears the other three sides.
        val leftDrawableId = if (selected) R.drawable.icon_android_checkbox_on_blue else R.drawable.icon_android_checkbox_off_medium_gray
        btn.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId, 0, 0, 0)
    }

    private fun onAllSelectCountChanged(count: Int) {
        val btn = findViewById<TextView>(R.id.all_select_button)
        btn.text = getString(R.string.invitation_bulk_request_list_all_select_button, count)
    }

    private fun onSendCountChanged(count: Int) {
        val btn = findViewById<Button>(R.id.invitation_button)
        btn.text = getString(R.string.invitation_bulk_request_list_send_button, count)
    }


    private fun onInvitationButtonClicked(view: View) {
        actionLogger.logIntCode(999028002)
        showInvitationConfirmDialog()
    }

    /**
     * A count of 0 (or below) gives false, which keeps the send button disabled.
     */
    private fun isPositive(count: Int) = count > 0

    private fun showCloseConfirmDialog() {
        with(AlertDialogFragment.Builder()) {
            titleId = R.string.invitation_bulk_request_list_cancel_dialogue_title
            messageId = R.string.invitation_bulk_request_list_cancel_dialogue_description
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
            build().show(supportFragmentManager, DIALOG_TAG_CLOSE_CONFIRM)
        }
    }

    /**
     * The count is read at click time and picks the plural form of the message, so 1 and 5
     * selected persons get their own wording.
     */
    private fun showInvitationConfirmDialog() {
        val quantity = selectedPersonCountStore.getValue()
        val items = getPluralString(R.plurals.invitation_bulk_request_list_send_dialogue_description, quantity)
        with(AlertDialogFragment.Builder()) {
            titleId = R.string.invitation_bulk_request_list_send_dialogue_title
            message = items
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
            build().show(supportFragmentManager, DIALOG_TAG_INVITATION_CONFIRM)
        }
    }

    /**
     * This dialog has only a positive button, and onDialogClicked finishes the screen for any
     * button on this tag.
     */
    private fun showNoCardDialog() {
        with(AlertDialogFragment.Builder()) {
            messageId = R.string.invitation_bulk_request_list_no_cards_alert_message
            positiveTextId = R.string.common_action_ok
            build().show(supportFragmentManager, DIALOG_TAG_NO_CARDS)
        }
    }

    /**
     * super is not called, so back never closes the screen directly. Only the positive button of
     * the close dialog does.
     */
    override fun onBackPressed() {
        showCloseConfirmDialog()
    }

    /**
     * Passes the tapped person's id to the selection use case; personKind is ignored. The row's
     * checkbox changes only when the resulting store change rebinds it.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: ShareScope) {
        checkInvitationPersonUseCase.execute(personId)
    }

    /**
     * Cancelling any dialog leaves the screen as it is.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) = Unit

    /**
     * Routes by dialog tag. For the two confirm dialogs only the positive button acts, and any
     * other button does nothing.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, button: Int, isCheckChanged: Boolean) {
        when (tag) {
            DIALOG_TAG_CLOSE_CONFIRM        -> when (button) {
                DialogInterface.BUTTON_POSITIVE -> {
                    finish()
                }
                else                            -> Unit
            }
            DIALOG_TAG_INVITATION_CONFIRM   -> when (button) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // The outcome of the send returns through the Success subscription set up in
                    // onCreate.
                    bulkInvitationUseCase.execute()
                }
                else                            -> Unit
            }
            DIALOG_TAG_NO_CARDS             -> finish()
        }
    }

    /**
     * Home/up is logged and sent to the same close confirmation as back. Returning true marks the
     * item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                actionLogger.logIntCode(999028003)
                showCloseConfirmDialog()
                true
            }
            else              -> super.onOptionsItemSelected(item)
        }
    }
}

/** The store's current value, then each change, on the main thread (the selection use cases write off it). */
private fun <T : Any> ValueSource<T>.observe(): Observable<T> = observeChanges().startWithItem(getValue()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

/** The store's current value. */
private val <T : Any> ValueSource<T>.value: T get() = getValue()
