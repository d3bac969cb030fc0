/*
 * Changes the login address after the user enters the current password. Two text streams decide
 * whether the change button is enabled. The button opens PasswordCheckDialogFragment, and the
 * dialog's callback, onPasswordCheckClicked, sends the trimmed address and the password through
 * ChangeEmailUseCase. Results are observed only between onResume and onPause, under the
 * TAG_RESUMED subscription. handleResumeEvent closes the screen on success or shows the reason on
 * failure.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.dispatch5.ProgressType
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.UseCase.UseCaseEvent
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase
import net.eightapp.R
import reactive.observeEvents

/**
 * Changes the login ID (the e-mail address): the new address is typed twice, and the change button
 * is enabled only while both fields hold the same address. The button asks for the current password
 * (PasswordCheckDialogFragment); the change is then sent with it. The screen closes once the change
 * succeeds; on failure it says why and stays open.
 */
class UserIdSettingActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(),
    PasswordCheckDialogFragment.PasswordCheckCallbacks {

    /**
     * Run only from onPasswordCheckClicked, never directly from the button.
     */
    @Inject lateinit var changeEmailUseCase: ChangeEmailUseCase

    @Inject lateinit var useCaseDispatcher: ScreenStateDispatcher

    private lateinit var mailEdit: EditText
    private lateinit var mailConfirmEdit: EditText
    private lateinit var changeButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_id_setting)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mailEdit = findViewById(R.id.user_id_mail)
        mailConfirmEdit = findViewById(R.id.user_id_mail_confirm)
        changeButton = findViewById(R.id.user_id_change_button)

        Observable.combineLatest(mailEdit.textChanges(), mailConfirmEdit.textChanges()) { first, second ->
            combineInputs(this, first, second)
        }
            .subscribe { changeButton.isEnabled = it }
            .autoDispose()
        // The tag lets the fragment manager find the dialog, and the dialog reports back through
        // the PasswordCheckCallbacks this activity implements.
        changeButton.setOnClickListener {
            PasswordCheckDialogFragment().show(supportFragmentManager, TAG_PASSWORD_CHECK)
        }
    }

    /**
     * A new subscription is made on each resume under TAG_RESUMED, and onPause ends it, so only
     * one exists at a time.
     */
    override fun onResume() {
        super.onResume()
        // Results are taken only while the screen is in front; the subscription ends in onPause.
        changeEmailUseCase.observeEvents()
            .filter { isEmailChangeResult(it) }
            .subscribe { handleResumeEvent(this, it) }
            .autoDispose(TAG_RESUMED)
    }

    override fun onPause() {
        super.onPause()
        // Ends only the TAG_RESUMED subscription. The button-state subscription from onCreate
        // lives until onDestroy.
        dispose(TAG_RESUMED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the subscriptions that are still open, including the button-state one.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPasswordCheckClicked(fragmentTag: String, result: Bundle) {
        // A missing password entry becomes an empty string, and the empty string is still sent.
        val password = result.getString(PasswordCheckDialogFragment.RECEIVE_KEY_PASS_TEXT).orEmpty()
        // Only the first address field is sent. It is trimmed, and the confirmation field served
        // only to enable the button.
        changeEmailUseCase.executeWithProgress(mailEdit.text.toString().trim(), password, ProgressType.DELAYED)
    }

    /**
     * Cancelling sends nothing, and the fields and button stay as they were.
     */
    override fun onPasswordCheckCancelled(fragmentTag: String, args: Bundle?) {
    }

    companion object {
        private const val TAG_PASSWORD_CHECK = "TAG_PASSWORD_CHECK"
        private const val TAG_RESUMED = "TAG_RESUMED"

        /** Both fields hold the same, non-blank address. */
        @JvmStatic
        fun combineInputs(activity: UserIdSettingActivity, firstText: CharSequence, secondText: CharSequence): Boolean =
            firstText.isNotBlank() && firstText.toString() == secondText.toString()

        /** A finished change: its success or its failure. */
        @JvmStatic
        fun isEmailChangeResult(event: UseCaseEvent): Boolean =
            event.useCase is ChangeEmailUseCase &&
                (event is UseCaseEvent.Success<*> || event is UseCaseEvent.Error)

        /**
         * Receives only the Success and Error events that isEmailChangeResult lets through.
         */
        @JvmStatic
        fun handleResumeEvent(activity: UserIdSettingActivity, event: UseCaseEvent) {
            when (event) {
                is UseCaseEvent.Success<*> -> {
                    Toast.makeText(activity, R.string.user_id_setting_changed, Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
                is UseCaseEvent.Error -> {
                    if (event.handled) return
                    // A throwable other than ChangeEmailUseCaseException gives a null reason.
                    val reason = (event.throwable as? ChangeEmailUseCase.ChangeEmailUseCaseException)?.reason
                    // This when has no else branch, so the compiler requires that the three
                    // reasons and null cover every value. A new reason would not compile until it
                    // is mapped here.
                    val message = when (reason) {
                        ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailFailureReason.MAIL_DUPLICATED ->
                            R.string.user_id_setting_error_mail_duplicated
                        ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailFailureReason.MAIL_INCORRECT_FORMAT ->
                            R.string.user_id_setting_error_mail_incorrect_format
                        ChangeEmailUseCase.ChangeEmailUseCaseException.ChangeEmailFailureReason.NOT_MATCH_CURRENT_PASSWORD ->
                            R.string.user_id_setting_error_password_not_match
                        null -> R.string.v8_toast_error_server_error_string
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    // Marks the error as handled so that other observers of it show nothing more.
                    event.handled = true
                }
                else -> {}
            }
        }
    }
}
