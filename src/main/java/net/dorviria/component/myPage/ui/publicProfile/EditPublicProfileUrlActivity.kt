/*
 * Runs a screen for editing the identifier in a public profile URL and for switching that URL
 * between public and private. onCreate connects the views to the injected binder and subscribes to
 * the two update use cases. Every subscription is registered with autoDispose and released by
 * dispose in onDestroy. The Done item sends the binder's URL only when it is valid: success closes
 * the screen, and a duplicate error opens a dialog. A PUBLIC choice is sent at once, while a
 * PRIVATE choice waits for a confirmation dialog whose callbacks either send it or rebind the
 * controls.
 */
package net.dorviria.component.myPage.ui.publicProfile

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.jakewharton.rxbinding4.widget.textChanges

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

import javax.inject.Inject

import net.eightapp.R
import net.dorviria.common.domain.usecase.profile.ReloadMyProfileUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts as AlertDialogUtils
import net.dorviria.component.myPage.domain.usecase.UpdateProfileUrlTalneNixUseCase
import net.dorviria.component.myPage.domain.usecase.UpdatePublicProfileUrlUseCase
import reactive.observeEvents
import net.dorviria.core.extensions.isError
import net.dorviria.core.extensions.isSuccess
import app.common.setUpActionBar as setUp
import net.dorviria.domain.extensions.execute
import net.dorviria.domain.myPage.publishingPolicies.TalneNixStatus
import app.dispatch5.ProgressType as ExecutionTiming
import app.dispatch5.UseCase
import app.rx.dispatch.AutoDisposable as Disposable
import app.rx.dispatch.AutoDisposeDelegate as DisposableDelegate
import net.dorviria.common.ui.toast

class EditPublicProfileUrlActivity : DaggerAppCompatActivity(), Disposable by DisposableDelegate(), AlertDialogFragment.DialogCallbacks, EditPublicProfileUrlBinder.Callback {

    @Inject lateinit var editPublicProfileUrlBinder: EditPublicProfileUrlBinder
    @Inject lateinit var reloadMyProfileUseCase: ReloadMyProfileUseCase
    @Inject lateinit var updatePublicProfileUrlUseCase: UpdatePublicProfileUrlUseCase
    @Inject lateinit var updateProfileUrlTalneNixUseCase: UpdateProfileUrlTalneNixUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_public_profile_url)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        supportActionBar.setUp(true, R.string.privacy_setting_profile_url_edit_page_title_navigation_bar)

        val view = findViewById<View>(android.R.id.content)
        val uniqueUrlView = view.findViewById<TextView>(R.id.profile_url_full)
        val identifierView = view.findViewById<EditText>(R.id.profile_url_identifier)
        identifierView.setEnabled(false)
        // The filter skips store updates with an empty identifier, and take(1) stops after the
        // first match. Later store updates therefore never overwrite what the user types. If no
        // non-empty identifier ever arrives, the field stays disabled.
        with(editPublicProfileUrlBinder) {
            // The identifier stays disabled until the stored URL has been loaded once
            publicProfileUrlStore.updates()
                    .filter { it.identifier.isNotEmpty() }
                    .take(1)
                    .subscribe {
                        identifierView.setText(it.identifier)
                        identifierView.isEnabled = true
                    }
                    .autoDispose()

            // textChanges also emits the current text on subscribe, and it emits again when the
            // setText above fills the field. The binder therefore tracks the loaded identifier as
            // well as typed edits.
            identifierView.textChanges()
                    .subscribe {
                        updateIdentifier(it.toString())
                        // This must run after updateIdentifier so fullUrl reflects the text just
                        // typed.
                        uniqueUrlView.text = publicProfileUrl.fullUrl
                    }
                    .autoDispose()

            bindTalneNix(view)
        }

        addChild(editPublicProfileUrlBinder)

        // The store subscription above is set up before this reload is requested.
        reloadMyProfileUseCase.executeWithoutParam()

        // Both this subscription and the next read the same event stream. Success events close the
        // screen, and error events go to the consumer below.
        updatePublicProfileUrlUseCase
                .events
                .filter(EventFilter.PROFILE_URL_UPDATED_FILTER)
                .subscribe { finish() }
                .autoDispose()

        updatePublicProfileUrlUseCase
                .events
                .filter(EventFilter.PROFILE_URL_UPDATE_FAILED_FILTER)
                .subscribe(UpdateResultConsumer.ofUpdateProfileUrlResult(this))
                .autoDispose()

        // Only success events pass here. The consumer turns the returned status into a toast.
        updateProfileUrlTalneNixUseCase
                .events
                .filter(EventFilter.PUBLISHING_POLICY_UPDATED_FILTER)
                .subscribe(UpdateResultConsumer.ofChangeTalneNixResult(this))
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every subscription registered with autoDispose in onCreate.
        dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_done, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.menu_done -> {
                // An invalid URL is never sent to the use case. The user only sees the
                // invalid-identifier dialog.
                if (editPublicProfileUrlBinder.publicProfileUrl.isValid) {
                    updatePublicProfileUrlUseCase.execute(editPublicProfileUrlBinder.publicProfileUrl, ExecutionTiming.DELAYED)
                } else {
                    showInvalidIdentifierDialog()
                }
                true
            }
            
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * Calls bindTalneNix on the content view again, the same call onCreate makes. It is used when
     * the PRIVATE confirmation is cancelled or declined.
     */
    private fun resetTalneNix() {
        editPublicProfileUrlBinder.bindTalneNix(findViewById(android.R.id.content))
    }
    
    private fun showDuplicateIdentifierDialog() {
        AlertDialogUtils.showOk(
                supportFragmentManager,
                R.string.privacy_setting_profile_url_unique_id_edit_page_already_used_error_dialog,
                DIALOG_DUPLICATE_IDENTIFIER)
    }

    private fun showInvalidIdentifierDialog() {
        AlertDialogUtils.showOkWithFragment(
                supportFragmentManager,
                null,
                R.string.privacy_setting_profile_url_unique_id_edit_page_invalid_url_error_title_dialog,
                R.string.privacy_setting_profile_url_unique_id_edit_page_invalid_url_error_dialog,
                DIALOG_INVALID_IDENTIFIER)
    }

    private fun showTalneNixPrivateDialog() {
        AlertDialogUtils.showDialog(
                supportFragmentManager,
                R.string.privacy_setting_profile_url_edit_page_title_dialog,
                R.string.privacy_setting_profile_url_edit_page_dialog,
                DIALOG_POLICY_PRIVATE)
    }

    /**
     * Called by the binder. PUBLIC is sent straight away. PRIVATE is only sent from
     * onDialogClicked after the user confirms. Any other status throws.
     */
    override fun changeTalneNix(status: TalneNixStatus) {
        when (status) {
            TalneNixStatus.PUBLIC ->
                updateProfileUrlTalneNixUseCase.execute(status, ExecutionTiming.DELAYED)
            TalneNixStatus.PRIVATE -> showTalneNixPrivateDialog()
            else -> throw IllegalArgumentException("status is $status")
        }
    }

    // Lets through use case events of the type selected by kind
    class EventFilter(private val kind: Int) : Predicate<UseCase.UseCaseEvent> {

        /**
         * Kinds 0 and 2 both test isSuccess, so the two filters differ only in which use case's
         * stream they are applied to. The constructor is public, so an unknown kind is possible,
         * and it throws NullPointerException.
         */
        override fun test(t: UseCase.UseCaseEvent): Boolean {
            return when (kind) {
                PROFILE_URL_UPDATED_KIND -> t.isSuccess()
                PROFILE_URL_UPDATE_FAILED_KIND -> t.isError()
                PUBLISHING_POLICY_UPDATED_KIND -> t.isSuccess()
                else -> throw NullPointerException()
            }
        }

        companion object {

            private const val PROFILE_URL_UPDATED_KIND = 0
            private const val PROFILE_URL_UPDATE_FAILED_KIND = 1
            private const val PUBLISHING_POLICY_UPDATED_KIND = 2
            val PROFILE_URL_UPDATED_FILTER = EventFilter(PROFILE_URL_UPDATED_KIND)
            val PROFILE_URL_UPDATE_FAILED_FILTER = EventFilter(PROFILE_URL_UPDATE_FAILED_KIND)
            val PUBLISHING_POLICY_UPDATED_FILTER = EventFilter(PUBLISHING_POLICY_UPDATED_KIND)
        }
    }

    /**
     * kind selects one of two handlers. The factory functions in the companion are the intended
     * way to pick it.
     */
    class UpdateResultConsumer(
            private val kind: Int,
            private val activity: EditPublicProfileUrlActivity
    ) : Consumer<UseCase.UseCaseEvent> {

        companion object {

            private const val UPDATE_PROFILE_URL_RESULT_KIND = 0
            private const val CHANGE_PUBLISHING_POLICY_RESULT_KIND = 1
            fun ofUpdateProfileUrlResult(activity: EditPublicProfileUrlActivity) =
                    UpdateResultConsumer(UPDATE_PROFILE_URL_RESULT_KIND, activity)
            fun ofChangeTalneNixResult(activity: EditPublicProfileUrlActivity) =
                    UpdateResultConsumer(CHANGE_PUBLISHING_POLICY_RESULT_KIND, activity)
        }

        /**
         * Each branch casts t to the event type its paired filter lets through. If it is fed any
         * other event, the cast throws ClassCastException.
         */
        override fun accept(t: UseCase.UseCaseEvent) {
            when (kind) {

                UPDATE_PROFILE_URL_RESULT_KIND -> {
                    val error = (t as UseCase.UseCaseEvent.Error).throwable

                    // Only a DuplicateException gets a dialog and is marked handled. Other errors
                    // pass through with handled left unchanged.
                    if (error is UpdatePublicProfileUrlUseCase.DuplicateException) {
                        activity.showDuplicateIdentifierDialog()
                        (t as UseCase.UseCaseEvent.Error).handled = true
                    }
                }

                CHANGE_PUBLISHING_POLICY_RESULT_KIND -> {
                    @StringRes val stringId: Int
                    // The success result must be a TalneNixStatus. For example, PRIVATE maps to
                    // the private toast string, and any other status throws.
                    when (val status = (t as UseCase.UseCaseEvent.Success<*>).result as TalneNixStatus) {
                        TalneNixStatus.PUBLIC -> stringId = R.string.privacy_setting_profile_url_toast_public
                        TalneNixStatus.PRIVATE -> stringId = R.string.privacy_setting_profile_url_toast_private
                        else -> throw IllegalArgumentException("status is $status")
                    }

                    activity?.toast(activity.getString(stringId))
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Cancelling the PRIVATE confirmation rebinds the controls. Cancelling any other dialog does
     * nothing.
     */
    override fun onDialogCancelled(tag: String?, extras: Bundle?) {
        when (tag) {
            DIALOG_POLICY_PRIVATE -> resetTalneNix()
        }
    }

    /**
     * For the PRIVATE confirmation, the positive button sends PRIVATE and the negative button
     * rebinds the controls. Any other button, or any other tag, does nothing.
     */
    override fun onDialogClicked(tag: String?, extras: Bundle?, button: Int, positiveClick: Boolean) {
        when (tag) {
            DIALOG_POLICY_PRIVATE -> when (button) {
                DialogInterface.BUTTON_POSITIVE ->
                    updateProfileUrlTalneNixUseCase.execute(TalneNixStatus.PRIVATE, ExecutionTiming.DELAYED)
                DialogInterface.BUTTON_NEGATIVE ->
                    resetTalneNix()
            }
        }
    }

    /**
     * These tags are passed when each dialog is shown, and the dialog callbacks match on them to
     * tell the dialogs apart.
     */
    companion object {

        const val DIALOG_DUPLICATE_IDENTIFIER =
                "DIALOG_DUPLICATE_IDENTIFIER"
        const val DIALOG_INVALID_IDENTIFIER =
                "DIALOG_INVALID_IDENTIFIER"
        const val DIALOG_POLICY_PRIVATE = "DIALOG_POLICY_PRIVATE"
    }
}
