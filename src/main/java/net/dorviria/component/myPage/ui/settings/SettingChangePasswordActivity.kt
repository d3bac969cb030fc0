/*
 * Changes the login password from three fields. Three RxBinding text streams are combined into one
 * enabled state for the change button. A tap sends the three texts through ChangePasswordUseCase.
 * Every event of that use case goes to onUseCaseEvent: Success shows a toast and finishes, and
 * Error shows the message chosen by messageOf. The checks and the event handling live in the
 * companion as @JvmStatic functions that take the activity as a parameter.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import app.account.settings.AuthorizeError
import app.account2.ChangePasswordUseCase
import app.dispatch5.ProgressType
import app.dispatch5.UseCase.UseCaseEvent
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import com.jakewharton.rxbinding4.widget.textChanges
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import net.dorviria.domain.setting.AuthorizeValidationException
import net.eightapp.R
import reactive.observeEvents

/**
 * Changes the login password: the current password, the new one and its confirmation. The change
 * button is enabled while all three are filled; the rules on the new password (length, kinds of
 * characters, confirmation) are checked by ChangePasswordUseCase, and a broken rule or a wrong
 * current password is shown without leaving the screen. The screen closes once the change succeeds.
 */
class SettingChangePasswordActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Filled by the Dagger injection that DaggerAppCompatActivity runs in super.onCreate, so it is
     * ready before the first use below.
     */
    @Inject internal lateinit var updatePasswordUseCase: ChangePasswordUseCase

    private lateinit var currentPasswordEdit: EditText
    private lateinit var newPasswordEdit: EditText
    private lateinit var newPasswordConfirmEdit: EditText
    private lateinit var changeButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_change_password)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        currentPasswordEdit = findViewById(R.id.current_password)
        newPasswordEdit = findViewById(R.id.new_password)
        newPasswordConfirmEdit = findViewById(R.id.new_password_confirm)
        changeButton = findViewById(R.id.change_password_button)

        // textChanges emits the current text on subscription, so combineLatest below has a value
        // at once, and the button starts disabled while the fields are empty.
        val currentFilled = currentPasswordEdit.textChanges().map { isCurrentPasswordNotEmpty(it.toString()) }
        val newFilled = newPasswordEdit.textChanges().map { isNewPasswordNotEmpty(it.toString()) }
        // The new-password field is observed a second time here, separately from the line above.
        // Each subscription gets its own listener.
        val confirmFilled = Observable.combineLatest(newPasswordEdit.textChanges(), newPasswordConfirmEdit.textChanges()) { new, confirm ->
            combineInputs(new.toString(), confirm.toString())
        }
        // For example, current "abc", new "x" and confirm "" give true, true and false, so the
        // button is disabled. distinctUntilChanged sets the button only when this result flips,
        // not on every keystroke.
        Observable.combineLatest(currentFilled, newFilled, confirmFilled) { a, b, c -> areAllTrue(a, b, c) }
            .distinctUntilChanged()
            .subscribe { setChangeButtonEnabled(this, it) }
            .autoDispose()
        changeButton.setOnClickListener {
            // The passwords are sent exactly as typed, untrimmed, and their rules are checked by
            // the use case, not here.
            updatePasswordUseCase.executeWithProgress(
                currentPasswordEdit.text.toString(),
                newPasswordEdit.text.toString(),
                newPasswordConfirmEdit.text.toString(),
                ProgressType.DELAYED,
            )
        }
        // No filter is applied. onUseCaseEvent acts only on Success and Error and ignores every
        // other event.
        updatePasswordUseCase.observeEvents()
            .subscribe { onUseCaseEvent(this, it) }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the text-state and event subscriptions registered in onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun isCurrentPasswordNotEmpty(text: String): Boolean = text.isNotEmpty()

        @JvmStatic
        fun isNewPasswordNotEmpty(text: String): Boolean = text.isNotEmpty()

        /** The new password and its confirmation are both typed (whether they match is the use case's check). */
        @JvmStatic
        fun combineInputs(newPassword: String, confirmation: String): Boolean =
            newPassword.isNotEmpty() && confirmation.isNotEmpty()

        @JvmStatic
        fun areAllTrue(first: Boolean, second: Boolean, third: Boolean): Boolean = first && second && third

        @JvmStatic
        fun setChangeButtonEnabled(activity: SettingChangePasswordActivity, enabled: Boolean) {
            // Reaches the private changeButton, which the companion can do because it is declared
            // inside the class.
            activity.changeButton.isEnabled = enabled
        }

        @JvmStatic
        fun onUseCaseEvent(activity: SettingChangePasswordActivity, event: UseCaseEvent) {
            when (event) {
                is UseCaseEvent.Success<*> -> {
                    // A successful change both shows the toast and finishes, so there is no way
                    // back to this screen's fields.
                    Toast.makeText(activity, R.string.setting_change_password_changed, Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
                is UseCaseEvent.Error -> {
                    // An error already handled by another observer is skipped, so at most one
                    // toast is shown per error.
                    if (event.handled) return
                    // A throwable other than AuthorizeValidationException gives null, which
                    // messageOf maps to the server error text.
                    val error = (event.throwable as? AuthorizeValidationException)?.error
                    Toast.makeText(activity, messageOf(error), Toast.LENGTH_SHORT).show()
                    // Sets the flag after the toast so that later observers see the error as
                    // handled.
                    event.handled = true
                }
                else -> {}
            }
        }

        /**
         * Only the password errors have their own text here. Mail errors, unlisted errors and null
         * all give the server error text.
         */
        private fun messageOf(error: AuthorizeError?): Int = when (error) {
            AuthorizeError.PASSWORD_LENGTH_INVALID -> R.string.setting_change_password_error_length
            AuthorizeError.PASSWORD_CHARACTER_KIND_INVALID -> R.string.setting_change_password_error_character_kind
            AuthorizeError.PASSWORD_DISCORDANCE_WITH_CONFIRM -> R.string.setting_change_password_error_discordance
            AuthorizeError.PASSWORD_CURRENT_WRONG -> R.string.setting_change_password_error_current_wrong
            AuthorizeError.PASSWORD_SAME_AS_CURRENT -> R.string.setting_change_password_error_same_as_current
            else -> R.string.v8_toast_error_server_error_string
        }
    }
}
