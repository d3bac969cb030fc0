/*
 * Shows a settings screen with the account name, a time-limited code, a button that requests a new
 * code, and an error message, all kept in sync with injected stores. onCreate reads the user
 * status and the current time once, then binds each view to a stream made from observeChanges()
 * seeded with the store's current value, so every view is filled at once and again on each change.
 * Each subscription is registered through autoDispose and released by dispose() in onDestroy. The
 * button opens a confirmation dialog, and the dialog's result comes back through onDialogClicked,
 * which runs the injected use case.
 */
package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.net.account.EightNewAccountManager
import app.dispatch5.ProgressType
import starterpack2.StarterPackCode
import app.webview.ValueSource as MasterDataCacheRepository
import app.account2.LoadCachedProfileUseCase as GetMasterDataUseCase
import app.userstatus.UserStatusRepository
import app.view.TextViewHelper
import app.view.UiUtils
import java.util.Date
import javax.inject.Inject

class SettingScanServiceActivity
    : DaggerAppCompatActivity()
    , AutoDisposable by AutoDisposeDelegate()
    , AlertDialogFragment.DialogCallbacks {

    @Inject lateinit var accountManager: EightNewAccountManager
    @Inject lateinit var userStatusStore: UserStatusRepository
    @Inject lateinit var generateStarterPackCodeUseCase: GetMasterDataUseCase
    @Inject lateinit var starterPackCodeStore: MasterDataCacheRepository<StarterPackCode>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_scan_service)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.other_settings_get_identifier_code)

        // A single instant is used for every validity check on this screen, so a code that expires
        // while the screen is open keeps counting as valid.
        val now = Date()
        val userStatus = userStatusStore.value
        val authorized = userStatus.firstMyCardEntryStatus.isAuthorized
        val isTemporaryUser = userStatus.isTemporaryUser
        // Taken from the snapshot only, so it stays fixed for this screen; for example
        // authorized=true and temporary=false gives false, while authorized=true and
        // temporary=true gives true.
        val starterPackExpired = !authorized || isTemporaryUser

        // The new activity opens on top, and setup of this screen still continues below it.
        if (isTemporaryUser) {
            val setUserIdIntent = SetUserIdActivity.newIntentForInitial(this)
            startActivity(setUserIdIntent)
        }

        // distinctUntilChanged on the temporary-user flag means accountName is read again only
        // when that flag flips; a sequence of true, true, false reads it twice.
        findViewById<TextView>(R.id.fragment_setting_scan_service_email)
                .let { emailTextView ->
                    val disposable = userStatusStore
                            .observeChanges().startWithItem(userStatusStore.value)
                            .map { it.isTemporaryUser }
                            .distinctUntilChanged()
                            .map { accountManager.accountName }
                            .subscribe { emailTextView.text = it }

                    // Registered so that dispose() in onDestroy stops the view updates.
                    disposable.autoDispose()
                }

        // An invalid code maps to an empty string, which clears any code shown earlier.
        findViewById<TextView>(R.id.fragment_setting_scan_service_code)
                .let { userIdTextView ->
                    // The code is shown only while it is still valid at the time the screen was opened
                    val disposable = starterPackCodeStore
                            .observeChanges().startWithItem(starterPackCodeStore.getValue())
                            .map { if (it.isValid(now)) it.code else "" }
                            .subscribe { userIdTextView.text = it }

                    disposable.autoDispose()
                }

        // Enabled only for a permitted user with no valid code; an authorized, non-temporary user
        // who holds a valid code sees the button disabled until a store change brings a code that
        // is invalid at now.
        findViewById<View>(R.id.fragment_setting_scan_service_button)
                .also { view ->
                    // A new code can be requested only when the user may get one and no valid code exists
                    val disposable =
                            starterPackCodeStore.observeChanges().startWithItem(starterPackCodeStore.getValue())
                                    .map { !starterPackExpired && !it.isValid(now) }
                                    .subscribe(view::setEnabled)

                    disposable.autoDispose()

                    // The result is matched by the dialog key in onDialogClicked, which is why the
                    // activity implements DialogCallbacks.
                    view.setOnClickListener {
                        DialogShortcuts.showDialog(
                                supportFragmentManager,
                                R.string.identifier_code_generate_confirmation,
                                R.string.v8_fragment_setting_starter_confirm_message_using_international,
                                DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE
                        )
                    }
                }

        bindErrorMessages()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    // Only the confirm key together with the positive button acts; other tags and buttons are
    // ignored.
    override fun onDialogClicked(dialogTag: String?, data: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        when (dialogTag) {
            DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The result is not used here; the views change only through the store
                    // subscriptions set up in onCreate.
                    generateStarterPackCodeUseCase.executeWithProgress(ProgressType.DELAYED)
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The up button closes this activity.
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDialogCancelled(dialogTag: String?, data: Bundle?) {
        // NOP
    }

    // Uses the same condition as starterPackExpired, but live, and a temporary user's message
    // takes precedence; authorized=false and temporary=true shows the login-not-set text.
    private fun bindErrorMessages() {
        val message = findViewById<TextView>(R.id.fragment_setting_scan_service_error_message)
        val disposable = userStatusStore
                .observeChanges().startWithItem(userStatusStore.value)
                .subscribe { userStatus ->
                    val authorized = userStatus.firstMyCardEntryStatus.isAuthorized
                    message.visibility =
                            if (!authorized || userStatus.isTemporaryUser) View.VISIBLE else View.GONE
                    if (userStatus.isTemporaryUser) {
                        message.setText(R.string.identifier_code_login_not_set_error)
                        // The linkable text opens the URL from resources with ACTION_VIEW when it
                        // is tapped.
                        TextViewHelper.setLinkableText(
                                message,
                                R.string.identifier_code_login_not_set_error_linkable,
                                false,
                                true
                        ) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_login_settings))))
                        }
                    } else if (!authorized) {
                        message.setText(R.string.identifier_code_unauth_message)
                        TextViewHelper.setLinkableText(
                                message,
                                R.string.identifier_code_unauth_message_linkable,
                                false,
                                true
                        ) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_verification_email))))
                        }
                    }
                }

        disposable.autoDispose()
    }

    companion object {
        /**
         * Its value is the dialog tag, used both to show the dialog and to match the result.
         */
        private const val DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE =
                "DIALOG_KEY_CONFIRM_GENERATE_STARTER_PACK_CODE"
    }
}
