/*
 * Shows a promotion web page in a WebView and turns link taps from that page into Google Play
 * subscription purchases or restores. On each resume it tries to connect a BillingClient until
 * setup succeeds. After setup finishes it queries monthly and yearly subscription prices and loads
 * the page with them as query parameters. A buy link loads the contract status: an expired status
 * leads to a purchase check, and if nothing is contracted the Play billing flow starts; each
 * purchase it returns is posted to the server. A restore link follows the same path, but it shows
 * an error dialog where a buy would start billing. Success observers are combined with a resume
 * relay and pass only while the activity is RESUMED.
 */
package net.dorviria.component.main.ui.premiumPromote

import app.billing.BooleanCallback
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.rxrelay3.PublishRelay
import app.view.PremiumPlanLabels
import app.common.setUpActionBar
import app.rx.consumer.PurchaseQueryTask
import app.keystore.KeyPackageSource
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.environment.EnvironmentConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import app.actionlog.ActionLogger
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase.PostContractGoogleContactsError.PostContractFailureReason
import net.dorviria.common.domain.usecase.setting.LoadLatestPremiumContractStatusUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showConfirmDialog
import net.dorviria.common.ui.dialogs.showFromFragment
import net.dorviria.common.ui.dialogs.showOk
import app.billing.HelpLinkKind as PremiumPromotionLaunchSource
import net.dorviria.domain.premiumPromotion.PremiumPromoteException
import app.mapping2.ReloadPremiumPromotionUseCase
import app.premium.status.PremiumStatusSource
import reactive.filterError
import reactive.filterSuccess
import reactive.observeEvents
import app.dispatch5.ProgressType
import app.dispatch5.UseCaseDispatcher
import app.dispatch5.UseCase
import app.store.openGooglePlay
import reactive.events

/**
 * Dialogs shown through supportFragmentManager report back here by tag. Subscriptions registered
 * with autoDispose() are released by dispose() in onDestroy.
 */
class PremiumPromoteActivity : DaggerAppCompatActivity(),
    PremiumWelcomeDialogFragment.PremiumWelcomeDialogCallback,
    AlertDialogFragment.DialogCallbacks,
    AutoDisposable by AutoDisposeDelegate() {

    @Inject
    lateinit var postContractGoogleContractsUseCase: PostContractGoogleContractsUseCase

    @Inject
    lateinit var loadLatestPremiumContractStatusUseCase: LoadLatestPremiumContractStatusUseCase

    /**
     * The dispatcher events for this source are matched by the type PremiumStatusSource. Its
     * success result is cast to LoadLatestPremiumContractStatusUseCase.Result, the same shape the
     * buy path reads.
     */
    @Inject
    lateinit var loadRestoreLatestPremiumContractStatusUseCase: PremiumStatusSource

    /**
     * One task instance serves both buy and restore. Its results are told apart by the request
     * subtype they carry, Buy or Restore, and each subtype has its own observer.
     */
    @Inject
    lateinit var checkAndPostGoogleContractUseCase: PurchaseQueryTask

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfig

    @Inject
    lateinit var countryDependentSettings: KeyPackageSource

    @Inject
    lateinit var premiumItems: PremiumPlanLabels

    /**
     * Read through getValue() at two points: before a restore, and after a premium registration
     * succeeds. A temporary user gets a dialog at each point instead of the normal flow.
     */
    @Inject
    lateinit var isTemporaryUserStore: BooleanCallback

    @Inject
    lateinit var reloadPremiumPromotionUseCase: ReloadPremiumPromotionUseCase

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var useCaseDispatcher: UseCaseDispatcher

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Emits once on every onResume. combineLatest over this relay emits nothing until both a
     * success event and at least one resume have been seen.
     */
    private val resumeSubject: PublishRelay<Unit> = PublishRelay.create()
    /**
     * These lazy views are resolved on first access, so they must not be touched before
     * setContentView in onCreate.
     */
    private val webView: WebView by lazy { findViewById(R.id.activity_premium_promote_webview) }
    private val loadingView: LinearLayout by lazy { findViewById(R.id.activity_premium_promote_loading) }
    private val loadingTextView: TextView by lazy { findViewById(R.id.activity_premium_promote_loading_text) }
    /**
     * Assigned in setUpBillingClient, which runs from onResume. The status observers, the purchase
     * checks and the billing flow all read this field, so those paths must run only after the
     * first resume.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Becomes true only when onBillingSetupFinished reports OK, and is reset on a failed setup or
     * a disconnect. It gates buyPremium, restorePremiumStatus and the reconnect in onResume.
     */
    private var setupDone = false
    /**
     * A Uri passed in the KEY_PROMOTION_PAGE_URL extra is used as is. A missing or non-Uri extra
     * falls back to materialsBaseUrl with the encoded path resource appended. Prices are added to
     * this base later, in loadWebView.
     */
    private val promotionPageUrl: Uri by lazy {
        (intent.getParcelableExtra<Parcelable>(KEY_PROMOTION_PAGE_URL) as? Uri) ?: run {
            Uri.parse(environmentConfiguration.materialsBaseUrl)
                .buildUpon()
                .appendEncodedPath(getString(R.string.path_premium_promote))
                .build()
        }
    }
    /**
     * The extra is required. If it is missing or holds another type, the cast throws on first
     * access, which happens in onCreate.
     */
    private val launchSource by lazy { intent.getSerializableExtra(KEY_LAUNCH_SOURCE) as PremiumPromotionLaunchSource }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_promote)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.setUpActionBar(true, R.string.v8_activity_premium_promote_title)

        // Logged only on a fresh creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            actionLogger.logActionId(999023003)
        }
        // Slide-in only for the settings-list source; finish() applies the matching slide-out.
        if (launchSource == PremiumPromotionLaunchSource.SETTING_LIST) {
            overridePendingTransition(R.anim.activity_slide_left_enter_anim, R.anim.activity_slide_left_exit_anim)
        }

        // Every observer is registered here, before any use case can run. Use cases start only
        // from page links or billing callbacks, and those come after onResume has set up billing.
        setUpPostContractGoogleContractsUseCaseObservers()
        setUpLoadLatestPremiumContractStatusUseCaseObservers()
        setUpCheckAndPostGoogleContractUseCaseObserversForBuy()
        setUpLoadRestoreLatestPremiumContractStatusUseCaseObservers()
        setUpCheckAndPostGoogleContractUseCaseObserversForRestore()
        prepareWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun prepareWebView() {
        // The page needs JavaScript. LOAD_NO_CACHE makes every load fetch from the network, so the
        // prices in the query are never served from cache.
        webView.settings.javaScriptEnabled = true
        webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webView.webViewClient = object : WebViewClient() {
            // Once loading failed, the loading view keeps showing the error text
            var hasError = false
            // The activity's handler sees each navigation first. A null request turns into the
            // string "null", which matches no link, so the default handling applies.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                this@PremiumPromoteActivity.shouldOverrideUrlLoading(request?.url.toString()) ||
                    super.shouldOverrideUrlLoading(view, request)

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After any error the WebView stays hidden, and the loading view keeps the
                // network-error text set by onReceivedError.
                if (hasError) {
                    return
                }
                webView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The flag is set before reporting and is never reset. A single failed request
                // therefore keeps the page hidden for the life of this client.
                hasError = true
                this@PremiumPromoteActivity.onReceivedError(error?.errorCode, error?.description.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The resume signal goes out first so the combined success streams can pair with it.
        resumeSubject.accept(Unit)
        // Until billing setup has succeeded, every resume shows the loading view and builds a new
        // client. The page is loaded only from the setup callback.
        if (!setupDone) {
            webView.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            setUpBillingClient()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection, then releases all autoDispose subscriptions.
        billingClient.endConnection()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // A URL-scheme launch goes to the splash screen before finishing. Any other source
            // reports RESULT_CANCELED.
            when (launchSource) {
                PremiumPromotionLaunchSource.URL_SCHEME -> {
                    startActivity(activityIntentResolver.mainIntents.newSplashIntent())
                }
                else -> {
                    setResult(RESULT_CANCELED)
                }
            }
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        when (launchSource) {
            // For a URL-scheme launch, back only starts the splash screen and does not finish this
            // activity here.
            PremiumPromotionLaunchSource.URL_SCHEME -> {
                startActivity(activityIntentResolver.mainIntents.newSplashIntent())
            }
            else -> super.onBackPressed()
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the slide-out replaces the default exit animation.
        if (launchSource == PremiumPromotionLaunchSource.SETTING_LIST) {
            overridePendingTransition(R.anim.activity_slide_right_enter_anim, R.anim.activity_slide_right_exit_anim)
        }
    }

    override fun onDialogClicked(tag: String?, attachment: Bundle?, which: Int, isChecked: Boolean) {
        when (tag) {
            // Any button on a dialog with this tag opens the help URL. displayTemporaryErrorDialog
            // and displayAccountErrorDialog both use this tag.
            DIALOG_KEY_DISPLAY_DOUBLE_ACCOUNT_ERROR ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_double_account_error))))
            DIALOG_KEY_DISPLAY_TEMP_ACCOUNT_ATTENTION -> {
                when (which) {
                    // Cancelling the attention dialog finishes with RESULT_OK. Confirming opens
                    // user-ID registration, and its return also ends in finishWithFlag through
                    // onActivityResult.
                    DialogInterface.BUTTON_NEGATIVE -> finishWithFlag()
                    DialogInterface.BUTTON_POSITIVE ->
                        startActivityForResult(activityIntentResolver.cytaTiaIntents.userIdPremiumIntent, ACTIVITY_ID_REGISTER_USER_ID)
                }
            }
        }
    }

    override fun onDialogCancelled(tag: String?, attachment: Bundle?) {
        // ignore
    }

    override fun onDialogClosed() {
        // Closing any dialog that reports through this callback ends the screen with RESULT_OK.
        finishWithFlag()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Whatever result code comes back from registration, the screen finishes with
            // RESULT_OK.
            ACTIVITY_ID_REGISTER_USER_ID -> finishWithFlag()
        }
    }

    private fun finishWithFlag() {
        // The result carries no data; RESULT_OK alone is the signal to the caller.
        setResult(RESULT_OK, null)
        finish()
    }

    // region ユースケースの実行やオブザーバー

    private fun setUpPostContractGoogleContractsUseCaseObservers() {
        // Success of the server post is taken from the dispatcher's event stream, filtered by
        // use-case type. It is paired with a resume, so the welcome or attention dialog opens only
        // while the activity is in front.
        Observable.combineLatest(
            useCaseDispatcher.events()
                .filter { it.useCase is PostContractGoogleContractsUseCase }
                .filterSuccess()
                .toObservable(),
            resumeSubject.hide(),
            BiFunction { _: UseCase.UseCaseEvent.Success<*>, _: Unit -> Unit }
        )
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .subscribe {
                actionLogger.logActionId(999023017)
                onFinishRegisterPremium()
            }
            .autoDispose()

        postContractGoogleContractsUseCase.observeEvents()
            .filterError()
            .subscribe { event ->
                event.handled = true
                actionLogger.logActionId(999023018)
                handleError(event.throwable)
            }
            .autoDispose()
    }

    private fun setUpLoadLatestPremiumContractStatusUseCaseObservers() {
        // The buy path. An expired status triggers a purchase check for the product ID from the
        // result. A status that is not expired means premium is already active, so registration
        // finishes directly.
        Observable.combineLatest(
            useCaseDispatcher.events()
                .filter { it.useCase is LoadLatestPremiumContractStatusUseCase }
                .filterSuccess()
                .toObservable(),
            resumeSubject.hide(),
            BiFunction { event: UseCase.UseCaseEvent.Success<*>, _: Unit -> event }
        )
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .map { it.result as LoadLatestPremiumContractStatusUseCase.Result }
            .subscribe { output ->
                if (output.contractStatus.status.isExpired) {
                    checkAndPostGoogleContractUseCase.checkAndPost(
                        billingClient,
                        PurchaseQueryTask.Request.Buy(output.productId)
                    )
                } else {
                    onFinishRegisterPremium()
                }
            }
            .autoDispose()

        loadLatestPremiumContractStatusUseCase.observeEvents()
            .filterError()
            .subscribe { event ->
                event.handled = true
                val throwable = event.throwable
                // Only BuyPremiumError carries a product ID and continues into the purchase check.
                // Any other error is marked handled and dropped without a dialog.
                if (throwable is LoadLatestPremiumContractStatusUseCase.BuyPremiumError) {
                    checkAndPostGoogleContractUseCase.checkAndPost(
                        billingClient,
                        PurchaseQueryTask.Request.Buy(throwable.productId)
                    )
                }
            }
            .autoDispose()
    }

    private fun setUpCheckAndPostGoogleContractUseCaseObserversForBuy() {
        // The Buy half of the shared task. If a purchase is already contracted, registration
        // finishes. Otherwise billing starts for the product ID carried in the request.
        checkAndPostGoogleContractUseCase.observeEvents()
            .filterSuccess()
            .map { it.result as PurchaseQueryTask.Result }
            .filter { it.request is PurchaseQueryTask.Request.Buy }
            .subscribe { result ->
                if (result.isContracted) {
                    onFinishRegisterPremium()
                } else {
                    buyPremiumFromGooglePlay((result.request as PurchaseQueryTask.Request.Buy).productId)
                }
            }
            .autoDispose()
    }

    private fun setUpCheckAndPostGoogleContractUseCaseObserversForRestore() {
        // The Restore half of the shared task. If nothing is contracted, the error dialog shows
        // the message ID that was chosen when the request was built.
        checkAndPostGoogleContractUseCase.observeEvents()
            .filterSuccess()
            .map { it.result as PurchaseQueryTask.Result }
            .filter { it.request is PurchaseQueryTask.Request.Restore }
            .subscribe { result ->
                if (result.isContracted) {
                    onFinishRegisterPremium()
                } else {
                    displayErrorDialog((result.request as PurchaseQueryTask.Request.Restore).messageResId)
                }
            }
            .autoDispose()
    }

    private fun setUpLoadRestoreLatestPremiumContractStatusUseCaseObservers() {
        // The restore path. An expired status checks purchases with the confirm-purchase-info
        // message, while a load error (below) uses the failed-purchase-info message. The dialog
        // text therefore shows which step led to it.
        Observable.combineLatest(
            useCaseDispatcher.events()
                .filter { it.useCase is PremiumStatusSource }
                .filterSuccess()
                .toObservable(),
            resumeSubject.hide(),
            BiFunction { event: UseCase.UseCaseEvent.Success<*>, _: Unit -> event }
        )
            .filter { lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
            .map { it.result as LoadLatestPremiumContractStatusUseCase.Result }
            .subscribe { output ->
                if (output.contractStatus.status.isExpired) {
                    checkAndPostGoogleContractUseCase.checkAndPost(
                        billingClient,
                        PurchaseQueryTask.Request.Restore(R.string.v8_activity_premium_promote_failed_confirm_purchase_info)
                    )
                } else {
                    onFinishRegisterPremium()
                }
            }
            .autoDispose()

        loadRestoreLatestPremiumContractStatusUseCase.observeEvents()
            .filterError()
            .subscribe { event ->
                event.handled = true
                checkAndPostGoogleContractUseCase.checkAndPost(
                    billingClient,
                    PurchaseQueryTask.Request.Restore(R.string.v8_activity_premium_promote_failed_purchase_info)
                )
            }
            .autoDispose()
    }

    // endregion

    private fun shouldOverrideUrlLoading(url: String?): Boolean {
        // Returning false lets the WebView load null or blank URLs itself.
        if (url.isNullOrBlank()) {
            return false
        }
        // Each matched branch returns from the function directly. The value of the when is never
        // used for a matched link.
        return when {
            url == "dorviria://premium/kiyaku" -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_kiyaku_premium))))
                return true
            }
            // The market link is compared to the full marketUrl string, so only an exact match
            // opens Google Play.
            url == countryDependentSettings.marketUrl() -> {
                openGooglePlay(countryDependentSettings)
                return true
            }
            url == "dorviria://premium/restore" -> {
                // Temporary users get an error dialog instead of a restore. The link still counts
                // as handled.
                if (isTemporaryUserStore.getValue()) {
                    displayTemporaryErrorDialog()
                    return true
                }
                restorePremiumStatus()
                return true
            }
            url == "dorviria://premium/month" -> {
                actionLogger.logActionId(148010010)
                buyPremium(premiumItems.monthlyLabel)
                return true
            }
            url == "dorviria://premium/year" -> {
                actionLogger.logActionId(148010020)
                buyPremium(premiumItems.yearlyLabel)
                return true
            }
            url == "dorviria://premium/month_initial_free" -> {
                // The trial links are handled only when the trial label is non-empty. Otherwise
                // they return false and the WebView navigates to them.
                if (premiumItems.trialMonthLabel.isNotEmpty()) {
                    actionLogger.logActionId(999023011)
                    buyPremium(premiumItems.trialMonthLabel)
                    return true
                }
                return false
            }
            url == "dorviria://premium/year_initial_free" -> {
                if (premiumItems.trialYearLabel.isNotEmpty()) {
                    actionLogger.logActionId(999023012)
                    buyPremium(premiumItems.trialYearLabel)
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    private fun onFinishRegisterPremium() {
        // Reloads the promotion first, then picks a dialog. Temporary users get the attention
        // dialog, whose buttons are routed through onDialogClicked. All other users get the
        // welcome dialog, shown with an empty tag.
        reloadPremiumPromotionUseCase.execute()
        if (isTemporaryUserStore.getValue()) {
            displayTemporaryAccountAttentionDialog()
        } else {
            PremiumWelcomeDialogFragment().show(supportFragmentManager, "")
        }
    }

    private fun onReceivedError(errorCode: Int?, description: String) {
        // The WebView stays hidden because the client's hasError flag is already set; only the
        // loading text changes.
        sendErrorLog("onReceivedError:errorCode = $errorCode, description = $description")
        loadingTextView.setText(R.string.v8_activity_set_user_id_dialog_error_network_string)
    }

    private fun buyPremium(premiumItemId: String) {
        // Without a working billing connection, no status load runs; the user gets an OK dialog
        // instead.
        if (!this.setupDone) {
            sendErrorLog("buyPremium failed")
            showOk(supportFragmentManager, R.string.v8_dialog_no_google_login_buy_message_string, "")
            return
        }
        // The label is passed as the use-case parameter. The product ID comes back through the
        // status observers, not through this method.
        loadLatestPremiumContractStatusUseCase.executeWithProgress(premiumItemId, ProgressType.ALL)
    }

    private fun restorePremiumStatus() {
        if (!this.setupDone) {
            sendErrorLog("restorePremiumStatus failed")
            showOk(supportFragmentManager, R.string.v8_dialog_no_google_login_restore_message_string, "")
            return
        }
        // Runs the restore status load with full progress. Its outcome is handled in
        // setUpLoadRestoreLatestPremiumContractStatusUseCaseObservers.
        loadRestoreLatestPremiumContractStatusUseCase.executeWithProgress("", ProgressType.ALL)
    }

    private fun setUpBillingClient() {
        // A new client is built on each call and replaces the field. Its purchases listener is the
        // only way billing-flow results reach this activity.
        val billingClient = BillingClient.newBuilder(this@PremiumPromoteActivity)
            .enablePendingPurchases()
            .setListener(createPurchasesUpdatedListener())
            .build()
        this@PremiumPromoteActivity.billingClient = billingClient
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The page loads whether or not setup succeeded. After a failed setup the price
                // query runs against an unconnected client, and its result decides which prices
                // appear.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    setupDone = true
                } else {
                    setupDone = false
                    sendErrorLog(billingResult.debugMessage)
                }
                loadWebView()
            }

            override fun onBillingServiceDisconnected() {
                // Clearing the flag makes the next onResume build and connect a new client.
                setupDone = false
            }
        })
    }

    private fun loadWebView() {
        // The SKUs queried here come from getMonthItem and getYearItemId, the same methods
        // loadWebView(BillingResult, ...) uses to match prices. This keeps the query and the
        // matching in step.
        val skuList = ArrayList<String>()
        skuList.add(getMonthItem())
        skuList.add(getYearItemId())

        val params = SkuDetailsParams.newBuilder()
        params.setType(BillingClient.SkuType.SUBS).setSkusList(skuList)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult: BillingResult, skuDetailsList: List<SkuDetails>? ->
            loadWebView(billingResult, skuDetailsList)
        }
    }

    private fun loadWebView(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        // Both prices default to empty. For example, an OK result that lists only the monthly SKU
        // gives price_m as that SKU's formatted price and price_y as empty.
        var monthPrice = ""
        var yearPrice = ""
        if (billingResult.responseCode == BillingResponseCode.OK) {
            skuDetailsList?.forEach { skuDetails ->
                when (skuDetails.sku) {
                    getMonthItem() -> monthPrice = skuDetails.price
                    getYearItemId() -> yearPrice = skuDetails.price
                }
            }
        } else {
            sendErrorLog(billingResult.debugMessage)
        }

        val uri = promotionPageUrl.buildUpon()
            .appendQueryParameter("price_m", monthPrice)
            .appendQueryParameter("price_y", yearPrice)
            .build()

        // The billing callback thread is not known here. runOnUiThread posts the call when it runs
        // off the main thread and runs it at once on the main thread, and WebView calls must
        // happen on the main thread.
        runOnUiThread {
            webView.loadUrl(uri.toString())
        }
    }

    private fun createPurchasesUpdatedListener(): PurchasesUpdatedListener {
        return PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                actionLogger.logActionId(999023015)
                // Each purchase in the list starts its own server post. Each success or error then
                // goes through the observers set up in onCreate.
                purchases?.forEach { purchase ->
                    postContractGoogleContractsUseCase.executeWithProgress(
                        purchase,
                        ProgressType.ALL
                    )
                }
            } else {
                actionLogger.logActionId(999023016)
                sendErrorLog(billingResult.debugMessage)
                displayErrorDialog(R.string.v8_activity_premium_promote_failed_and_cancelled)
            }
        }
    }

    private fun buyPremiumFromGooglePlay(productId: String) {
        // Runs after the purchase check finds no contract. The product's details must be fetched
        // before the billing flow can be launched.
        actionLogger.logActionId(999023014)
        val skuList = ArrayList<String>()
        skuList.add(productId)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult: BillingResult, skuDetailsList: List<SkuDetails>? ->
            buyPremiumFromGooglePlay(billingResult, skuDetailsList)
        }
    }

    private fun buyPremiumFromGooglePlay(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            // Only the first detail is used. An empty or null list is logged and the flow is not
            // launched.
            val single = skuDetailsList?.getOrNull(0)
            if (single == null) {
                sendErrorLog("buyPremiumFromGooglePlay failed")
                return
            }
            val flowParams = BillingFlowParams.newBuilder()
            flowParams.setSkuDetails(single)
            billingClient.launchBillingFlow(this@PremiumPromoteActivity, flowParams.build())
        } else {
            sendErrorLog(billingResult.debugMessage)
        }
    }

    private fun getMonthItem(): String {
        // Chooses the trial label only when the page URL string equals the one-month-free
        // promotion URL exactly. Any other URL, including the built default, uses the regular
        // monthly label.
        return if (promotionPageUrl.toString() == getString(R.string.url_premium_promotion_1_month_free)) {
            premiumItems.trialMonthLabel
        } else {
            premiumItems.monthlyLabel
        }
    }

    private fun getYearItemId(): String {
        // Uses the same exact-match test as getMonthItem, so the monthly and yearly SKUs always
        // come from the same set.
        return if (promotionPageUrl.toString() == getString(R.string.url_premium_promotion_1_month_free)) {
            premiumItems.trialYearLabel
        } else {
            premiumItems.yearlyLabel
        }
    }

    private fun displayErrorDialog(@StringRes messageResId: Int) {
        // onDialogClicked has no branch for this tag, so its buttons only close the dialog.
        showFromFragment(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            messageResId,
            DIALOG_KEY_DISPLAY_ERROR
        )
    }

    private fun displayTemporaryErrorDialog() {
        // Has a confirm button only, and shares its tag with displayAccountErrorDialog, so
        // confirming opens the same help URL.
        showConfirmDialog(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_activity_premium_promote_temp_account_error,
            R.string.v8_common_confirm,
            0,
            DIALOG_KEY_DISPLAY_DOUBLE_ACCOUNT_ERROR,
            null
        )
    }

    private fun displayAccountErrorDialog() {
        showConfirmDialog(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_activity_premium_promote_double_account_error,
            R.string.v8_common_confirm,
            0,
            DIALOG_KEY_DISPLAY_DOUBLE_ACCOUNT_ERROR,
            null
        )
    }

    private fun displayTemporaryAccountAttentionDialog() {
        // Offers OK and cancel buttons. Both answers lead to finishWithFlag, the OK answer only
        // after user-ID registration returns.
        showConfirmDialog(
            supportFragmentManager,
            null,
            R.string.v8_activity_premium_promote_temp_account_attention_title,
            R.string.v8_activity_premium_promote_temp_account_attention_message,
            R.string.v8_activity_premium_promote_temp_account_attention_ok,
            R.string.v8_activity_premium_promote_temp_account_attention_cancel,
            DIALOG_KEY_DISPLAY_TEMP_ACCOUNT_ATTENTION,
            null
        )
    }

    private fun handleError(throwable: Throwable?) {
        // Each known post failure reason maps to its own dialog, and these are not sent to
        // Crashlytics. Any other throwable, including null, goes to sendErrorLog and then shows
        // the network-error dialog.
        if (throwable is PostContractGoogleContractsUseCase.PostContractGoogleContactsError) {
            when (throwable.reason) {
                PostContractFailureReason.UNKNOWN_CODE -> {
                    displayErrorDialog(R.string.v8_activity_premium_promote_unknown_code)
                }
                PostContractFailureReason.ALREADY_CONTRACTED_BY_ANOTHER_USER -> {
                    displayAccountErrorDialog()
                }
                PostContractFailureReason.INVALID_PURCHASE_DATA -> {
                    displayErrorDialog(R.string.v8_activity_premium_promote_failed_and_cancelled)
                }
            }
        } else {
            sendErrorLog(throwable)
            displayErrorDialog(R.string.v8_activity_premium_promote_network_error)
        }
    }

    private fun sendErrorLog(throwable: Throwable?) {
        // A null throwable is not reported.
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun sendErrorLog(errorMessage: String?) {
        // Wraps the message so a string can be recorded as an exception; a null message becomes an
        // empty one.
        sendErrorLog(PremiumPromoteException(errorMessage.orEmpty()))
    }

    companion object {
        private const val DIALOG_KEY_DISPLAY_ERROR = "DIALOG_KEY_DISPLAY_ERROR"
        private const val DIALOG_KEY_DISPLAY_DOUBLE_ACCOUNT_ERROR = "DIALOG_KEY_DISPLAY_DOUBLE_ACCOUNT_ERROR"
        private const val DIALOG_KEY_DISPLAY_TEMP_ACCOUNT_ATTENTION = "DIALOG_KEY_DISPLAY_TEMP_ACCOUNT_ATTENTION"
        /**
         * The request code that onActivityResult matches when user-ID registration returns.
         */
        private const val ACTIVITY_ID_REGISTER_USER_ID = 12153
        private const val KEY_PROMOTION_PAGE_URL = "KEY_PROMOTION_PAGE_URL"
        private const val KEY_LAUNCH_SOURCE = "KEY_LAUNCH_SOURCE"
    }
}
