/*
 * Lets a user without a login ID register a mail address and password in one request. onCreate
 * fills the dependencies by hand (injectFromAppComponent), finds the views and may prefill the
 * address. The button sends the three inputs through SignUpUseCase, and the events of that same
 * instance come back to handleEvent. On success the screen sets RESULT_OK and finishes. On an
 * error the button is re-enabled and messageOf turns the error into a message. The companion's
 * three factories differ only in the Mode extra they put on the intent.
 */
package net.dorviria.component.myPage.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.account.settings.AuthorizeError
import app.account.settings.EmailValidator
import app.account.settings.PasswordValidator
import app.account3.SignUpUseCase
import app.dispatch5.ProgressType
import app.dispatch5.UseCase.UseCaseEvent
import app.preferences.AppPreferences
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import card.view.CardInfoProvider
import net.dorviria.domain.setting.AuthorizeValidationException
import net.eightapp.R
import reactive.observeEvents

/**
 * Sets a login ID (mail address) and password for a user who has none yet (a temporary user): the
 * address, the password and the password again are sent together (SignUpUseCase). On success the
 * screen answers RESULT_OK and closes; on failure it says why and stays open. The address field
 * starts with the address of the user's own card.
 */
class SetUserIdActivity : AppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /** Where the screen was opened from: right after the first start, or from the settings. */
    enum class Mode { INITIAL, SETTING_PREMIUM, SETTING_NON_PREMIUM }

    /**
     * Built in onCreate by injectFromAppComponent. Only events whose useCase is this exact
     * instance reach handleEvent.
     */
    lateinit var registerIdPassUseCase: SignUpUseCase
    /**
     * Read once, on a fresh start, only to prefill the address field.
     */
    lateinit var primaryCardLoginInfoStore: CardInfoProvider

    private lateinit var mailEdit: EditText
    private lateinit var passwordEdit: EditText
    private lateinit var passwordConfirmEdit: EditText
    private lateinit var registerButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the two lateinit fields are read below. Reading them earlier throws
        // UninitializedPropertyAccessException.
        injectFromAppComponent()
        setContentView(R.layout.activity_set_user_id)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.set_user_id_title)
        mailEdit = findViewById(R.id.set_user_id_mail)
        passwordEdit = findViewById(R.id.set_user_id_password)
        passwordConfirmEdit = findViewById(R.id.set_user_id_password_confirm)
        registerButton = findViewById(R.id.set_user_id_register_button)

        // Prefills only on a fresh start. After recreation the EditText restores what the user
        // typed, and prefilling again would overwrite it.
        if (savedInstanceState == null) {
            // When getOrNull gives null, the field stays empty and the user types the address.
            primaryCardLoginInfoStore.getValue().getOrNull()?.let { mailEdit.setText(it.email) }
        }
        registerButton.setOnClickListener {
            // Stays disabled until an Error event re-enables it, so repeated taps do not send
            // further requests while one is running. On success the screen closes instead.
            registerButton.isEnabled = false
            registerIdPassUseCase.executeWithProgress(
                mailEdit.text.toString().trim(),
                passwordEdit.text.toString(),
                passwordConfirmEdit.text.toString(),
                ProgressType.DELAYED
            )
        }
        // Identity (===) and not type decides which events count here. autoDispose ties the
        // subscription to the dispose() call in onDestroy.
        registerIdPassUseCase.observeEvents()
            .filter { it.useCase === registerIdPassUseCase }
            .subscribe { handleEvent(it) }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every subscription registered with autoDispose, including the event subscription
        // made in onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only Success and Error act. Any other event kind is ignored and leaves the button as it is.
     */
    private fun handleEvent(event: UseCaseEvent) {
        when (event) {
            is UseCaseEvent.Success<*> -> {
                Toast.makeText(this, R.string.set_user_id_registered, Toast.LENGTH_SHORT).show()
                setResult(Activity.RESULT_OK)
                finish()
            }
            is UseCaseEvent.Error -> {
                registerButton.isEnabled = true
                // The button is re-enabled before this check, so an error handled elsewhere still
                // lets the user retry, but without a second toast.
                if (event.handled) return
                // Any throwable other than AuthorizeValidationException gives null here, and
                // messageOf turns null into the server error text.
                val error = (event.throwable as? AuthorizeValidationException)?.error
                Toast.makeText(this, messageOf(error), Toast.LENGTH_SHORT).show()
                // Marks the event so that other observers of the same event skip their own
                // message.
                event.handled = true
            }
            else -> {}
        }
    }

    /**
     * The three mail errors share one message. For example, MAIL_ADDRESS_LENGTH_INVALID and
     * MAIL_ADDRESS_EMPTY both show the incorrect-format text. Any error not listed, or null, falls
     * to the server error text.
     */
    private fun messageOf(error: AuthorizeError?): Int = when (error) {
        AuthorizeError.MAIL_ADDRESS_EMPTY,
        AuthorizeError.MAIL_ADDRESS_LENGTH_INVALID,
        AuthorizeError.MAIL_ADDRESS_FORMAT_INVALID -> R.string.user_id_setting_error_mail_incorrect_format
        AuthorizeError.ALREADY_HAS_THE_SPECIFIC_ID -> R.string.user_id_setting_error_mail_duplicated
        AuthorizeError.PASSWORD_LENGTH_INVALID -> R.string.setting_change_password_error_length
        AuthorizeError.PASSWORD_CHARACTER_KIND_INVALID -> R.string.setting_change_password_error_character_kind
        AuthorizeError.PASSWORD_DISCORDANCE_WITH_CONFIRM -> R.string.setting_change_password_error_discordance
        else -> R.string.v8_toast_error_server_error_string
    }

    companion object {
        private const val RECEIVE_KEY_MODE = "RECEIVE_KEY_MODE"

        /**
         * Private, so callers must go through one of the three factories below. This means every
         * intent carries a Mode extra.
         */
        private fun newIntent(context: Context, mode: Mode): Intent =
            Intent(context, SetUserIdActivity::class.java).putExtra(RECEIVE_KEY_MODE, mode)

        @JvmStatic
        fun newIntentForInitial(context: Context): Intent = newIntent(context, Mode.INITIAL)

        @JvmStatic
        fun newIntentForSettingPremium(context: Context): Intent = newIntent(context, Mode.SETTING_PREMIUM)

        @JvmStatic
        fun newIntentForSettingNonPremium(context: Context): Intent = newIntent(context, Mode.SETTING_NON_PREMIUM)
    }
}

/**
 * Fills the fields from the app component as SetUserIdActivityMembersInjector (another version's
 * graph) did: the sign-up over the account API, and the login info of the user's own card.
 */
private fun SetUserIdActivity.injectFromAppComponent() {
    // Taken once, so both objects below are built from the same component.
    val component = app.di.ComponentHolder.getComponent()
    // Builds its own AppPreferences over the component's shared preferences and sync manager,
    // separate from the one given to the card repository below.
    registerIdPassUseCase = SignUpUseCase(
        component.rxScheduler,
        component.api(api.client.AccountApi::class.java),
        component.accountManager,
        EmailValidator,
        PasswordValidator,
        AppPreferences(component.sharedPreferences, component.syncManager)
    )
    // The card info is read from a CardRepository built over the component's card SQLite source,
    // display conditions and realm provider.
    primaryCardLoginInfoStore = CardInfoProvider(
        card.view.CardRepository(
            component.cardSqliteDataSource(),
            displaycard.DisplayCardConditionRepository(AppPreferences(component.sharedPreferences, component.syncManager)),
            component.realmProvider()
        )
    )
}
