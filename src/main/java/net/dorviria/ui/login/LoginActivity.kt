/*
 * Shows the login screen and runs two login paths: an ID and password login through
 * PasswordLoginUseCase, and a Facebook token login through OAuthUseCase. onCreate subscribes to
 * the success and error events of both, and onDestroy disposes those subscriptions. Either success
 * goes through requestPermissionNotificationOrStartAllSync, which may first show a notification
 * permission explanation, then enqueues AllSyncWorker and shows a non-cancelable progress dialog.
 * The end of sync reaches SplashActivity in two ways: as a broadcast on the receiver registered
 * between onStart and onStop, or through the stored status that checkStatus reads on each onStart.
 * All injected fields are set by injectFromAppComponent, which must run before any of them is
 * read.
 */
package net.dorviria.ui.login

import app.account.PasswordLoginUseCase
import app.actionlog.ActionLogger
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch5.FacebookLoginCallback
import app.dispatch5.ProgressType as SyncScope
import app.dispatch5.UseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.ObservableExtensions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.facebook.AccessToken
import com.google.android.gms.common.ConnectionResult
import app.environment.EnvironmentConfig
import io.reactivex.rxjava3.internal.functions.Functions
import airship.AutoDisposeHost
import login.view.BackPresenter
import login.view.LoginViewHolderFactory
import app.navigation3.ChatCallbacks
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.ui.activities.EightBaseActivity
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DialogShortcuts
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment
import net.dorviria.common.ui.dialogs.SettingAccountDialogFragment
import net.dorviria.common.ui.fragments.NotificationPermissionDescriptionDialogFragment
import net.dorviria.domain.onboarding.LoginError
import net.dorviria.domain.usecase.OAuthUseCase
import net.dorviria.net.account.EightNewAccountManager
import net.dorviria.ui.splash.SplashActivity
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.action3.OnboardingStepHandler
import com.google.android.gms.common.GoogleApiAvailability
import app.preferences.AppPreferences
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import app.sync4.ServiceRunningStatusRepository
import dagger.android.AndroidInjection
import disposal.bindTo
import reactive.filterError
import reactive.filterSuccess
import reactive.observeEvents
import app.userstatus.SocialAccount
import card.step.CardCreationStep
import app.view.FileShareHelper
import app.view.PushMessagingService
import app.view.UiUtils

/**
 * ログイン画面
 *
 * ログイン後に全件同期を行い、完了したらSplashActivityを起動する
 */
class LoginActivity :
    EightBaseActivity(),
    AlertDialogFragment.DialogCallbacks,
    AutoDisposeHost,
    NotificationPermissionDescriptionDialogFragment.Listener,
    AutoDisposable by AutoDisposeDelegate() {

    /** パスワード再発行ページのURL組み立てに利用 */
    lateinit var environmentConfiguration: EnvironmentConfig

    /** 同期状態の確認に利用 */
    lateinit var eightSharedPreferences: AppPreferences

    /**
     * ログイン認証
     */
    lateinit var loginUseCase: PasswordLoginUseCase

    lateinit var serviceIntentResolver: ChatCallbacks

    /** 認証コード入力画面起動用 */
    lateinit var activityIntentResolver: NavigationIntents

    /** 全件同期が実行中かの確認に利用 */
    lateinit var serviceRunningStatusRepository: ServiceRunningStatusRepository

    lateinit var loginViewHolderFactory: LoginViewHolderFactory

    /** Facebookアカウントでのログイン */
    lateinit var oAuthUseCase: OAuthUseCase

    lateinit var facebookLoginManager: FacebookLoginCallback

    lateinit var airshipUtil: PushMessagingService

    /**
     * オンボーディングのステップを更新する
     */
    lateinit var updateOnBoardingBeforeProfileCardCreatedStepUseCase: OnboardingStepHandler

    /** Log for user action. */
    lateinit var actionLogger: ActionLogger
    /**
     * Stays null until onCreate sets it, and onStart passes it to registerReceiver, so the
     * lifecycle order from onCreate to onStart matters.
     */
    private var mIntentFilter: IntentFilter? = null
    /**
     * The intent's extras are not read: any broadcast matching the filter's single action ends the
     * login screen by moving to the splash screen.
     */
    private val mAllSyncBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startSplashActivity()
        }
    }

    /**
     * The launcher is registered in a property initializer, so it exists before the activity
     * starts. The callback ignores whether the permission was granted and starts the sync either
     * way.
     */
    private val requestNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { startAllSync() }
    /**
     * Read only behind SDK_INT >= TIRAMISU checks, the API level that introduced this permission.
     */
    private val permissionPostNotification = Manifest.permission.POST_NOTIFICATIONS

    /** パスワード再発行などの画面表示用のActions */
    private val actions: BackPresenter.LoginActions = object : BackPresenter.LoginActions {
        // The URL is a plain concatenation of the environment's web base URL and a path resource.
        // Switching environments therefore changes the host that is opened.
        override fun onForgetIdPassword() {
            val url = environmentConfiguration.webBaseUrl + getString(R.string.path_forget_id_password)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        /**
         * 同意事項の選択ダイアログを表示する
         */
        override fun onAgreementClick() {
            // The order of this array's items is the which index that onDialogClicked receives
            // through the DIALOG_KEY_AGREEMENT tag: 0 opens url_permission, and anything else
            // opens url_kiyaku.
            val itemsId = R.array.v8_dialog_items_accept_strings
            val builder = AlertDialogFragment.Builder()
            builder.itemsId = itemsId
            val dialog = builder.build()
            dialog.show(supportFragmentManager, DIALOG_KEY_AGREEMENT)
        }

        override fun onFacebookLogin() {
            // If the Facebook SDK already holds a current token, the SDK login UI is skipped and
            // the token goes straight to the OAuth login.
            val token = AccessToken.getCurrentAccessToken()
            if (token != null) {
                this@LoginActivity.loginWithFacebookAccount(token)
                return
            }
            val manager = facebookLoginManager
            // The manager object is its own callback on its callbackManager. onActivityResult
            // forwards results to that callbackManager so the callback can receive them.
            manager.loginManager.registerCallback(manager.callbackManager, manager)
            // Asks for no read permissions, passing an empty list.
            manager.loginManager.logInWithReadPermissions(this@LoginActivity, arrayListOf<String>())
            // Facebookログインの結果を受け取ったらそのトークンでログインする
            val resultObserver = ConsumerSingleObserver<AccessToken>({ result -> loginWithFacebookAccount(result) }, { })
            // Only the first result is taken, so each Facebook button click leads to at most one
            // OAuth login.
            manager.results.firstOrError().map { it.token!! }
                .subscribe(resultObserver)
            // Ties the observer to this activity's AutoDisposeDelegate, so dispose() in onDestroy
            // cancels a wait that is still pending. The error consumer is empty, so a failed or
            // empty result makes no OAuth call and shows nothing.
            resultObserver.autoDispose()
        }

        /**
         * ログイン環境の切替画面を開く
         */
        override fun onChangeEnvironment() {
            // The settings screen is looked up by class name at runtime. A ClassNotFoundException
            // is swallowed, so when that class is absent the button does nothing.
            try {
                val intentToEnvSetting = Intent(
                    this@LoginActivity,
                    Class.forName("net.dorviria.component.onboarding.ui.EnvironmentSettingActivity")
                )
                startActivity(intentToEnvSetting)
            } catch (ignored: ClassNotFoundException) {
                // ignore here.
            }
        }

        /**
         * IDでログイン
         */
        override fun onLogin(email: String, password: String) {
            doLogin(email, password)
        }
    }

    /**
     * Only an empty user name is rejected here: it shows the login-failed alert without calling
     * the use case. An empty password passes on to loginUseCase.
     */
    private fun doLogin(userName: String, password: String) {
        if (TextUtils.isEmpty(userName)) {
            displayErrorDialog()
            return
        }

        // When Play services are unavailable, checkPlayServices has already shown a dialog or
        // finished the activity, so the login is simply dropped.
        if (!checkPlayServices()) {
            return
        }

        // Nothing is returned. The outcome arrives later through the success and error event
        // streams subscribed in onCreate. SyncScope is ProgressType imported under an alias.
        loginUseCase.executeWithProgress(userName, password, null, false, SyncScope.ALL, false)
    }

    /**
     * Google Playサービスが使えるか調べる
     */
    private fun checkPlayServices(): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        val result = instance.isGooglePlayServicesAvailable(this)

        // Any status other than SUCCESS returns false. A resolvable error shows Google's error
        // dialog with request code 9000. A non-resolvable one finishes the login screen.
        if (result != ConnectionResult.SUCCESS) {
            if (instance.isUserResolvableError(result)) {
                val errDialog = instance.getErrorDialog(
                    this,
                    result,
                    9000
                )
                // The !! throws if getErrorDialog returns null for this result.
                errDialog!!.show()
            } else {
                finish()
            }
            return false
        }

        return true
    }

    /**
     * AllSync状態に応じて画面遷移する
     */
    private fun checkStatus() {
        // The status is re-read on every onStart. Without an account, nothing happens and the
        // login form stays.
        val appContext = applicationContext
        val eightNewAccountManager = EightNewAccountManager.getInstance(appContext)
        if (!eightNewAccountManager.hasAccount()) {
            return
        }

        // A completed data sync skips straight to the splash screen.
        if (eightSharedPreferences.isDataSynced) {
            startSplashActivity()
            return
        }

        // Stored status -1 starts the sync, unless the notification permission explanation
        // fragment is present under that tag, since closing it starts the sync. Status 1 goes to
        // the splash screen. Any other value, for example 0, only closes the sync progress dialog.
        val previousSyncStatus = eightSharedPreferences.lastAllSyncStatus
        when (previousSyncStatus) {
            -1 -> if (supportFragmentManager.findFragmentByTag("NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG") == null) {
                startAllSync()
            }

            1 -> {
                startSplashActivity()
                return
            }

            else -> dismissSyncProgressDialog()
        }
    }

    /**
     * Sync中のプログレスダイアログを閉じる
     */
    @Synchronized
    private fun dismissSyncProgressDialog() {
        // Runs under the activity's monitor because of @Synchronized. When no fragment has the
        // tag, the safe call makes this a no-op. dismissAllowingStateLoss also works after state
        // has been saved, where a plain dismiss would throw.
        val dialog = supportFragmentManager
            .findFragmentByTag(DIALOG_KEY_SETTING_ACCOUNT_PROGRESS) as SettingAccountDialogFragment?
        dialog?.dismissAllowingStateLoss()
    }

    /**
     * Builds a Message with only what set. DIALOG_ID_ERROR is the id that processDialog turns into
     * the login-failed alert. This path goes through handleMessage, while the progress dialog path
     * goes through sendMessage.
     */
    private fun displayErrorDialog() {
        val message = Message()
        message.what = DIALOG_ID_ERROR
        mScheduledHandler.handleMessage(message)
    }

    /**
     * Carries DIALOG_ID_SETTING_ACCOUNT_PROGRESS. processDialog shows the dialog only when none is
     * attached yet, so repeated startAllSync calls don't stack dialogs.
     */
    private fun displaySyncProgressDialog() {
        val message = Message()
        message.what = DIALOG_ID_SETTING_ACCOUNT_PROGRESS
        mScheduledHandler.sendMessage(message)
    }

    /**
     * The back key finishes with a slide-right transition. Returning true keeps the base dispatch
     * from also handling the key.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
                overridePendingTransition(
                    R.anim.activity_slide_right_enter_anim, R.anim.activity_slide_right_exit_anim
                )
                true
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must be forwarded so the Facebook SDK can deliver the login result to the manager's
        // callback, and from there to the results stream used in onFacebookLogin.
        facebookLoginManager.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCloseNotificationPermissionDescriptionDialog() {
        // Uses the same condition as requestPermissionNotificationOrStartAllSync. If the
        // permission is still missing and no rationale is due, the system request is launched and
        // its callback starts the sync. Otherwise the sync starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !FileShareHelper.hasPermission(this, permissionPostNotification) &&
            !shouldShowRequestPermissionRationale(permissionPostNotification)
        ) {
            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startAllSync()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come right after super.onCreate, because every line below reads injected fields.
        injectFromAppComponent()
        // The content container is used as the parent when the view holder is created, before
        // setContentView installs the holder's root.
        val parentView = findViewById<View>(android.R.id.content) as ViewGroup
        val loginViewHolder = loginViewHolderFactory.create(parentView)
        setContentView(loginViewHolder.getRootView())
        // The presenter instance is not kept. It receives the view holder, the environment and the
        // actions object that handles the screen's buttons.
        BackPresenter(loginViewHolder, environmentConfiguration, actions)
        // The action string must match the broadcast sent when the full sync finishes, or the
        // receiver never fires.
        mIntentFilter = IntentFilter("net.dorviria.ALL_SYNC_FINISH")
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.v8_activity_login_title_string)

        // Password login success goes to onProfileCardCreated. The subscription is registered with
        // autoDispose, so onDestroy cancels it.
        loginUseCase.observeEvents().filterSuccess()
            .subscribe({ onProfileCardCreated(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Error events come from a Publisher, so they are adapted with ObservableFromPublisher. An
        // explicit LambdaObserver is used so that the same object can be subscribed and then
        // registered with autoDispose.
        val loginErrorObserver = LambdaObserver<UseCase.UseCaseEvent.Error>(
            { onLoginError(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        ObservableFromPublisher(loginUseCase.observeEvents().filterError())
            .bindTo(this)
            .subscribe(loginErrorObserver)
        loginErrorObserver.autoDispose()

        // OAuth (Facebook) login success goes to onLogoutSuccess.
        oAuthUseCase.observeEvents().filterSuccess()
            .subscribe({ onLogoutSuccess(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // Follows the same pattern as the password login errors, routed to onFacebookLoginError.
        val facebookLoginErrorObserver = LambdaObserver<UseCase.UseCaseEvent.Error>(
            { onFacebookLoginError(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        ObservableFromPublisher(oAuthUseCase.observeEvents().filterError())
            .bindTo(this)
            .subscribe(facebookLoginErrorObserver)
        facebookLoginErrorObserver.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription that was registered through autoDispose on this delegate.
        dispose()
    }

    override fun onDialogClicked(
        tag: String?,
        params: Bundle?,
        which: Int,
        checked: Boolean
    ) {
        // Only the agreement dialog is handled. For example, which 0 opens url_permission, and
        // which 1 or any other index opens url_kiyaku.
        if (DIALOG_KEY_AGREEMENT == tag) {
            val uri: String
            uri = when (which) {
                0 -> getString(R.string.url_permission)
                1 -> getString(R.string.url_kiyaku)
                else -> getString(R.string.url_kiyaku)
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Cancelling any dialog needs no action.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's up arrow behaves like the back key: it finishes with the same
            // slide-right transition.
            android.R.id.home -> {
                finish()
                overridePendingTransition(
                    R.anim.activity_slide_right_enter_anim, R.anim.activity_slide_right_exit_anim
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Checks the stored sync status before listening. A finish broadcast sent while the screen
        // was stopped is not received, and only this check sees the outcome.
        checkStatus()
        val intentFilter = mIntentFilter
        registerReceiver(mAllSyncBroadcastReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart. Unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mAllSyncBroadcastReceiver)
    }

    override fun processDialog(message: Message) {
        val dialogId = message.what
        // Three ids are handled and any other id is ignored. The error alert uses the tag "error".
        if (dialogId == DIALOG_ID_ERROR) {
            val positiveTextId = R.string.v8_dialog_button_ok_string
            val messageId = R.string.v8_dialog_message_login_error_login_failed_string
            val titleId = R.string.v8_dialog_title_error_string
            val builder = AlertDialogFragment.Builder()
            builder.messageId = messageId
            builder.titleId = titleId
            builder.positiveTextId = positiveTextId
            val dialog = builder.build()
            dialog.show(supportFragmentManager, "error")
        } else if (dialogId == DIALOG_ID_SETTING_ACCOUNT_PROGRESS) {
            // The progress dialog is created only if no fragment holds its tag. It is
            // non-cancelable, so the user cannot close it while the sync runs.
            val progressDialog = supportFragmentManager
                .findFragmentByTag(DIALOG_KEY_SETTING_ACCOUNT_PROGRESS) as SettingAccountDialogFragment?
            if (progressDialog == null) {
                // The !! throws if newInstance returns null.
                val dialog = SettingAccountDialogFragment.newInstance(SettingAccountDialogFragment.AccountType.LOGIN)!!
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, DIALOG_KEY_SETTING_ACCOUNT_PROGRESS)
            }
        } else if (dialogId == DIALOG_ID_DISMISS_SETTING_ACCOUNT_PROGRESS) {
            dismissSyncProgressDialog()
        }
    }

    /**
     * Handles password login success. It logs the action code, sets RESULT_FIRST_USER as the
     * result for the caller, closes the network progress dialog, then asks for the notification
     * permission or starts the sync, and marks the onboarding step as PROFILE_CARD_CREATED.
     */
    private fun onProfileCardCreated(event: UseCase.UseCaseEvent.Success<*>) {
        actionLogger.logIntCode(730020010)
        setResult(Activity.RESULT_FIRST_USER)
        dismissNetworkProgressDialog()
        requestPermissionNotificationOrStartAllSync()
        updateOnBoardingBeforeProfileCardCreatedStepUseCase.execute(CardCreationStep.PROFILE_CARD_CREATED)
    }

    override fun storeDialog(message: Message): Boolean = true

    private fun startSplashActivity() {
        val intent = SplashActivity.newIntent(this)
        // A next-launch URI from the intent that started this screen is handed on as a VIEW action
        // with that data. The splash screen therefore receives the link, and finish removes the
        // login screen from the back stack.
        val nextLaunchUri = this.intent.getParcelableExtra<Uri>(RECEIVE_KEY_NEXT_LAUNCH_URI)
        if (nextLaunchUri != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = nextLaunchUri
        }
        startActivity(intent)
        finish()
    }

    private fun onLoginError(event: UseCase.UseCaseEvent.Error) {
        // Both auth-code errors open the matching code entry screen and pass on the user name,
        // password and next-launch URI. Any other error shows the login error dialog, with the
        // throwable cast to LoginError, or null when it is not one.
        when (val throwable = event.throwable) {
            is LoginError.RequestedAuthenticationSmsCode -> {
                val nextLaunchUri = this.intent.getParcelableExtra<Uri>(RECEIVE_KEY_NEXT_LAUNCH_URI)
                val intent = activityIntentResolver.accountIntents.sendAuthCodeSmsIntent(
                    throwable.userName,
                    throwable.password,
                    nextLaunchUri,
                )
                startActivity(intent)
            }

            is LoginError.RequestedAuthenticationAppCode -> {
                val nextLaunchUri = this.intent.getParcelableExtra<Uri>(RECEIVE_KEY_NEXT_LAUNCH_URI)
                val intent = activityIntentResolver.accountIntents.sendAuthCodeAppIntent(
                    throwable.userName,
                    throwable.password,
                    nextLaunchUri,
                )
                startActivity(intent)
            }

            else -> {
                LoginErrorDialogFragment.show(supportFragmentManager, throwable as? LoginError)
            }
        }
    }

    private fun onLogoutSuccess(event: UseCase.UseCaseEvent.Success<*>) {
        // Handles OAuth (Facebook) login success. It subscribes to the "log_in" topic, clears the
        // temporary-user flag and then follows the same permission and sync path as password
        // login.
        airshipUtil.subscribeTopic("log_in")
        eightSharedPreferences.isTemporaryUser = false
        requestPermissionNotificationOrStartAllSync()
        // Logging out of the Facebook SDK clears its current token, so the next button click runs
        // the SDK login again instead of reusing the token.
        facebookLoginManager.loginManager.logOut()
        updateOnBoardingBeforeProfileCardCreatedStepUseCase.execute(CardCreationStep.PROFILE_CARD_CREATED)
    }

    private fun onFacebookLoginError(event: UseCase.UseCaseEvent.Error) {
        // Every error logs out of the SDK first. Only OAuthUseCase.LoginError is marked handled
        // and shown as an OK dialog; other errors keep their handled flag as this code found it.
        facebookLoginManager.loginManager.logOut()
        val throwable = event.throwable
        if (throwable is OAuthUseCase.LoginError) {
            event.handled = true
            DialogShortcuts.showOk(
                supportFragmentManager,
                R.string.v8_toast_facebook_login_error, null
            )
        }
    }

    /**
     * FacebookのアクセストークンでOAuthログインする
     */
    fun loginWithFacebookAccount(token: AccessToken) {
        // Passes only the token string, with account type FACEBOOK and scope ALL.
        oAuthUseCase.executeWithProgress(
            SocialAccount.SocialAccountType.FACEBOOK,
            token.token,
            SyncScope.ALL
        )
    }

    /**
     * 権限未許可のときだけNotification権限の説明ダイアログを表示する
     * それ以外はそのまま全件同期を開始する
     */
    private fun requestPermissionNotificationOrStartAllSync() {
        // On API 32, or on 33 with the permission already granted, the sync starts at once. On 33
        // without it, the explanation dialog appears only when no rationale is due; closing it
        // continues in onCloseNotificationPermissionDescriptionDialog.
        val isOSAtleastTiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

        when {
            isOSAtleastTiramisu &&
                !FileShareHelper.hasPermission(this, permissionPostNotification) &&
                !shouldShowRequestPermissionRationale(permissionPostNotification) -> NotificationPermissionDescriptionDialogFragment.show(
                supportFragmentManager
            )

            else -> startAllSync()
        }
    }

    private fun startAllSync() {
        // The worker is enqueued only when no full sync is running, so a second call does not
        // start another one. The progress dialog is shown either way.
        if (!serviceRunningStatusRepository.isAllSyncRunning()) {
            AllSyncWorker.enqueue(this, true)
        }
        displaySyncProgressDialog()
    }

    /**
     * The dialog ids must stay distinct because processDialog matches on them.
     * RECEIVE_KEY_NEXT_LAUNCH_URI is the extra read from the intent that started this screen.
     */
    companion object {
        private const val DIALOG_KEY_AGREEMENT = "DIALOG_KEY_AGREEMENT"
        private const val DIALOG_KEY_SETTING_ACCOUNT_PROGRESS =
            "DIALOG_KEY_SETTING_ACCOUNT_PROGRESS"
        private const val DIALOG_ID_ERROR = 0
        private const val DIALOG_ID_SETTING_ACCOUNT_PROGRESS = 1
        private const val DIALOG_ID_DISMISS_SETTING_ACCOUNT_PROGRESS = 2
        private const val RECEIVE_KEY_NEXT_LAUNCH_URI = "RECEIVE_KEY_NEXT_LAUNCH_URI"
    }
}

/**
 * Fills the screen's fields from the app component (other versions' graphs injected them): the
 * password login and the Facebook OAuth login over the graph's OAuth API, the onboarding step over
 * the preferences, the sync status of the all-sync service, and the graph's intents, logger,
 * push-messaging service and environment.
 */
private fun LoginActivity.injectFromAppComponent() {
    val component = app.di.ComponentHolder.getComponent()
    // One AppPreferences instance is shared by eightSharedPreferences, the password login and the
    // onboarding step store, so all three read and write through the same object.
    val preferences = AppPreferences(component.sharedPreferences, component.syncManager)
    val context = component.context
    // The component's localizer fills both the environment config here and the localizer arguments
    // of both use cases.
    environmentConfiguration = component.localizer
    eightSharedPreferences = preferences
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
    // The sync status checker is built from the context and the component's chatCallbacks.
    serviceRunningStatusRepository = app.sync4.SyncStatusChecker(context, component.chatCallbacks)
    loginViewHolderFactory = LoginViewHolderFactory()
    oAuthUseCase = OAuthUseCase(
        context,
        component.api(api.client.OAuthApi::class.java),
        app.mapping2.InvitationResponseUseCase(component.socialAccountApi()),
        component.accountManager,
        component.localizer,
        token.TokenStore(component.accountManager),
        component.rxScheduler
    )
    // Wraps the Facebook SDK's LoginManager singleton, so logOut here acts on the SDK's shared
    // login state.
    facebookLoginManager = FacebookLoginCallback(com.facebook.login.LoginManager.getInstance())
    airshipUtil = component.airshipUtil
    updateOnBoardingBeforeProfileCardCreatedStepUseCase =
        OnboardingStepHandler(component.rxScheduler, onboarding.state.OnBoardingStepStore(preferences))
    actionLogger = component.actionLogger
}
