/*
 * Second login step for accounts that need an authentication code: the title reflects the code
 * type from the intent, and the done button sends the typed code through the password login with
 * the user name and password from the intent. The login task's event stream decides what follows.
 * An error re-enables the button and shows the login error dialog. A success registers a receiver
 * for the all-sync finish broadcast and enqueues the all-sync worker unless one is already
 * running. The receiver opens the splash screen, carrying the pending deep link if there is one,
 * and a flag lets onDestroy unregister only a receiver that was registered.
 */
package net.dorviria.component.onboarding.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.PasswordLoginUseCase
import app.dispatch5.ProgressType
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import app.preferences.AppPreferences
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.sync4.ServiceRunningStatusRepository
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.domain.onboarding.LoginError
import net.dorviria.net.account.EightNewAccountManager
import net.dorviria.ui.splash.SplashActivity
import net.eightapp.R
import reactive.filterError
import reactive.filterSuccess
import reactive.observeEvents

/**
 * Asks for the authentication code the server requested at login (sent by SMS, or shown in an
 * authenticator app) and logs in again with the user name and password the login screen passed
 * on. As on the login screen, a successful login starts the all-sync and the splash screen follows
 * when it has finished; a pending deep link is forwarded to it.
 */
class SendAuthenticationCodeActivity : AppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /** Where the code is sent; the login screen passes it with the credentials. */
    enum class CodeType { SMS, APP }

    /**
     * Run from login() and observed in onCreate; the same instance serves both.
     */
    lateinit var loginUseCase: PasswordLoginUseCase
    lateinit var serviceIntentResolver: ChatCallbacks
    lateinit var activityIntentResolver: NavigationIntents
    /**
     * Consulted only to avoid enqueueing a second all-sync while one is running.
     */
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository
    lateinit var accountManager: EightNewAccountManager

    private val codeEdit: EditText by lazy { findViewById(R.id.send_authentication_code_edit) }
    private val doneButton: Button by lazy { findViewById(R.id.send_authentication_code_done) }

    /**
     * Tracks registration because unregisterReceiver throws IllegalArgumentException for a
     * receiver that was never registered, as happens when the screen closes before a successful
     * login.
     */
    private var allSyncReceiverRegistered = false
    private val allSyncFinishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startSplashActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFromAppComponent()
        setContentView(R.layout.activity_send_authentication_code)
        // The as? cast yields null when the extra is missing or of another type; only APP selects
        // the app title, so null and SMS both show the SMS title.
        val codeType = intent.getSerializableExtra(RECEIVE_EXTRA_KEY_CODE_TYPE) as? CodeType
        findViewById<TextView>(R.id.send_authentication_code_title).setText(
            if (codeType == CodeType.APP) R.string.send_authentication_code_app_title else R.string.send_authentication_code_sms_title
        )
        doneButton.setOnClickListener { login() }

        loginUseCase.observeEvents().filterSuccess()
            .subscribe { startAllSync() }
            .autoDispose()
        loginUseCase.observeEvents().filterError()
            .subscribe {
                doneButton.isEnabled = true
                // Errors that are not a LoginError reach the dialog as null.
                LoginErrorDialogFragment.show(supportFragmentManager, it.throwable as? LoginError)
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (allSyncReceiverRegistered) unregisterReceiver(allSyncFinishReceiver)
        dispose()
    }

    private fun login() {
        val code = codeEdit.text.toString()
        // An empty code sends nothing and leaves the button enabled.
        if (code.isEmpty()) return
        // Disabled until the error handler restores it, so repeated taps cannot start overlapping
        // logins.
        doneButton.isEnabled = false
        loginUseCase.executeWithProgress(
            intent.getStringExtra(RECEIVE_EXTRA_KEY_USER_NAME) ?: "",
            intent.getStringExtra(RECEIVE_EXTRA_KEY_PASSWORD) ?: "",
            code,
            false,
            ProgressType.DELAYED,
            false
        )
    }

    private fun startAllSync() {
        val filter = IntentFilter("net.dorviria.ALL_SYNC_FINISH")
        // The flag overload exists from API 33, and RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching this receiver; older versions register without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(allSyncFinishReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(allSyncFinishReceiver, filter)
        }
        allSyncReceiverRegistered = true
        // The receiver is registered before this check, so a sync that was already running still
        // ends this screen with its finish broadcast.
        if (!serviceRunningStatusRepository.isAllSyncRunning()) {
            AllSyncWorker.enqueue(this, true)
        }
    }

    private fun startSplashActivity() {
        val next = SplashActivity.newIntent(this)
        // With no deep link the splash screen is started plainly; otherwise the URI is passed as
        // ACTION_VIEW data.
        val nextLaunchUri = intent.getParcelableExtra<Uri>(RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI)
        if (nextLaunchUri != null) {
            next.action = Intent.ACTION_VIEW
            next.data = nextLaunchUri
        }
        startActivity(next)
        // Finishing removes this screen from the back stack once the splash screen takes over.
        finish()
    }

    companion object {
        private const val RECEIVE_EXTRA_KEY_USER_NAME = "RECEIVE_EXTRA_KEY_USER_NAME"
        private const val RECEIVE_EXTRA_KEY_PASSWORD = "RECEIVE_EXTRA_KEY_PASSWORD"
        private const val RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI = "RECEIVE_EXTRA_KEY_NEXT_LAUNCH_URI"
        private const val RECEIVE_EXTRA_KEY_CODE_TYPE = "RECEIVE_EXTRA_KEY_CODE_TYPE"
    }
}

/**
 * Fills the fields from the app component as SendAuthenticationCodeMembersInjector (another
 * version's graph) did: the password login over the OAuth API, the chat callbacks, the intents,
 * the all-sync status and the account manager.
 */
private fun SendAuthenticationCodeActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
    val context = component.context
    loginUseCase = PasswordLoginUseCase(
        component.rxScheduler,
        context,
        component.api(api.client.OAuthApi::class.java),
        component.accountManager,
        component.localizer,
        preferences,
        usecase.PostSmartDeviceUseCase(component.rxScheduler, context),
        component.sessionManager,
        component.airshipUtil,
        component.tutorialDisplayFlag(),
        (context.applicationContext as net.dorviria.app.EightApplication).periodicSynchronizer
    )
    serviceIntentResolver = component.chatCallbacks
    activityIntentResolver = component.activityIntentResolver
    serviceRunningStatusRepository = app.sync4.SyncStatusChecker(context, component.chatCallbacks)
    accountManager = component.accountManager
}
