/*
 * Shows the pre-login menu, where a new user either signs up with generated credentials or goes to
 * the login screen, and sends a finished sign-up on to the home flow. onCreate clears app state,
 * saves the version and sets the onboarding step to NO_ACCOUNT. It then subscribes to registration
 * results before any button can start a sign-up. One busy flag blocks overlapping taps across the
 * register, login and agreement actions. After a successful sign-up, the notification-permission
 * path may show a description dialog and a system prompt before the splash screen starts and this
 * activity finishes.
 */
package net.dorviria.component.onboarding.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.account.AuthRetryTask
import app.account.SignInAndSyncUseCase
import app.account.SyncTask
import app.actionlog.ActionLogger
import card.step.CardCreationStep
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import disposal.bindTo
import reactive.isFinished
import reactive.observeEvents as toObservable
import airship.AutoDisposeHost
import java.util.UUID
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment
import app.action3.OnboardingStepHandler
import app.dispatch5.UseCase
import app.dispatch5.ProgressType
import app.view.AccountHelper
import app.view.PushMessagingService
import util.hasPermission

class PreLoginActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(),
    AlertDialogFragment.DialogCallbacks, AutoDisposeHost,
    NotificationPermissionDescriptionDialogFragment.Listener {
    internal lateinit var activityIntentResolver: NavigationIntents
    internal lateinit var actionLogger: ActionLogger
    internal lateinit var updateOnBoardingBeforeProfileCardCreatedStepUseCase: OnboardingStepHandler
    internal lateinit var registerUserUseCase: SignInAndSyncUseCase
    internal lateinit var appStateClearUseCase: AuthRetryTask
    internal lateinit var saveCurrentVersionUseCase: SyncTask
    internal lateinit var airshipUtil: PushMessagingService
    /**
     * Busy flag shared by createAccount, login and openAgreementDialog, so only one of them runs
     * at a time. It is cleared in onStart, when a dialog is clicked or cancelled, and when
     * registration finishes without success.
     */
    private var mDoTaskingFlag = false
    private val createAccountButton: View by lazy {
        findViewById<View>(R.id.activity_pre_login_register_button)
    }
    private val loginButton: View by lazy {
        findViewById<View>(R.id.activity_pre_login_login_button)
    }
    private val agreementText: TextView by lazy {
        findViewById(R.id.activity_pre_login_agreement_text)
    }
    private val permissionPostNotification = Manifest.permission.POST_NOTIFICATIONS
    /**
     * Registered as a field so it exists before the activity starts. Whatever the user answers,
     * the callback continues to home, so a denial never leaves the user on this screen.
     */
    private val requestNotificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            startHomeActivity()
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_login_menu)
        createAccountButton.setOnClickListener { createAccount() }
        loginButton.setOnClickListener { login() }
        agreementText.text = Html.fromHtml(
            getString(R.string.v8_activity_prelogin_logion_agreement_text_string),
            Html.FROM_HTML_MODE_LEGACY,
        )
        agreementText.setOnClickListener { openAgreementDialog() }

        appStateClearUseCase.execute()
        saveCurrentVersionUseCase.execute()
        updateOnBoardingBeforeProfileCardCreatedStepUseCase.execute(CardCreationStep.NO_ACCOUNT)
        // Subscribed before any button can trigger registerUser, so no result is missed. Only a
        // successful sign-up continues to home. Any other finished event (an error) re-enables
        // the buttons.
        registerUserUseCase
            .toObservable()
            .filter { it.isFinished() }
            .toObservable()
            .bindTo(this)
            .subscribe {
                if (it is UseCase.UseCaseEvent.Success<*>) {
                    requestPermissionNotificationOrStartHomeActivity()
                } else {
                    mDoTaskingFlag = false
                }
            }.autoDispose()

        // When AccountHelper.isPackageInstalled reports true, the login screen opens at once with
        // null data, on top of this menu.
        if (AccountHelper.isPackageInstalled(this)) {
            startActivity(
                activityIntentResolver
                    .mainIntents
                    .newLoginIntent(null),
            )
        }
    }

    public override fun onStart() {
        // Cleared here so that returning from the login screen or the browser makes the buttons
        // usable again; login never clears the flag itself.
        mDoTaskingFlag = false
        super.onStart()

        actionLogger.logIntCode(730010010)
    }

    public override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun createAccount() {
        // A second tap while registration is running returns here, so executeWithProgress is never
        // queued twice.
        if (mDoTaskingFlag) return
        mDoTaskingFlag = true
        registerUser()
    }

    private fun login() {
        if (mDoTaskingFlag) return
        mDoTaskingFlag = true
        actionLogger.logIntCode(730010020)
        startActivity(
            activityIntentResolver
                .mainIntents
                .newLoginIntent(intent.data),
        )
    }

    private fun openAgreementDialog() {
        if (mDoTaskingFlag) return
        mDoTaskingFlag = true
        AlertDialogFragment
            .Builder()
            .apply { itemsId = R.array.v8_dialog_items_accept_strings }
            .build()
            .show(supportFragmentManager, DIALOG_KEY_AGREEMENT)
    }

    override fun onDialogClicked(tag: String?, extraData: Bundle?, which: Int, isChecked: Boolean) {
        // The flag is cleared before the tag check, so a click from any dialog frees the buttons.
        mDoTaskingFlag = false
        if (DIALOG_KEY_AGREEMENT == tag) {
            // Item 0 opens the privacy policy; item 1 and any other index open the terms of use.
            when (which) {
                0 -> {
                    openPrivacyPolicy()
                }
                1 -> {
                    openTermsOfUse()
                }
                else -> {
                    openTermsOfUse()
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, extraData: Bundle?) {
        mDoTaskingFlag = false
    }

    private fun openTermsOfUse() {
        val url = getString(R.string.url_kiyaku)
        displayBrowser(url)
    }

    private fun openPrivacyPolicy() {
        val url = getString(R.string.url_permission)
        displayBrowser(url)
    }

    private fun registerUser() {
        airshipUtil.subscribeTopic("create_ac")
        val randomUUID = UUID.randomUUID()
        // The address is a random UUID string plus a fixed domain, so each tap yields a new
        // account identity.
        val mail = randomUUID.toString() + "@signup.example"
        // Takes the first 15 of the 36 characters of a second UUID, hyphens included (for example
        // "1b4e28ba-2fa1-1").
        val pass = UUID.randomUUID().toString().substring(0, 15)
        registerUserUseCase.executeWithProgress(mail, pass, ProgressType.DELAYED)
    }

    private fun displayBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun requestPermissionNotificationOrStartHomeActivity() {
        // Below API 33 no runtime permission exists, so the check short-circuits and home starts
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            this.hasPermission(permissionPostNotification)
        ) {
            startHomeActivity()
        } else {
            // When Android would show a rationale, the description dialog and the request are
            // skipped and the user goes straight home.
            if (shouldShowRequestPermissionRationale(permissionPostNotification)) {
                startHomeActivity()
            } else {
                // The request is deferred until this dialog closes;
                // onCloseNotificationPermissionDescriptionDialog then decides whether to launch
                // it.
                NotificationPermissionDescriptionDialogFragment.show(
                    supportFragmentManager,
                )
            }
        }
    }

    private fun startHomeActivity() {
        val mainIntent =
            activityIntentResolver.mainIntents.newSplashIntent().apply {
                // CLEAR_TOP with NEW_TASK removes any instance of the splash target above it, and
                // finish removes this menu from the back stack.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        startActivity(mainIntent)
        finish()
    }

    override fun onCloseNotificationPermissionDescriptionDialog() {
        // Re-checks the same conditions as before, because they may have changed while the dialog
        // was open. Only if the permission is still missing and no rationale applies is the system
        // prompt launched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !this.hasPermission(permissionPostNotification) &&
            !shouldShowRequestPermissionRationale(permissionPostNotification)
        ) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startHomeActivity()
        }
    }

    companion object {
        private const val DIALOG_KEY_AGREEMENT = "DIALOG_KEY_AGREEMENT"
    }
}
