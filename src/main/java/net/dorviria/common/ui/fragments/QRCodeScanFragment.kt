/*
 * Scans QR codes with the ZXing embedded scanner, turns each decoded text into a link action and
 * dispatches it: opening a profile, starting an online exchange, receiving a virtual card, opening
 * another screen or URL, or showing an error dialog. Scanning is one-shot: decodeSingle arms the
 * scanner for a single result. It is re-armed on resume, when a dialog's buttons or cancellation
 * call for it, or after a scan of the user's own profile link. Exchange outcomes arrive
 * asynchronously through the success and error subscriptions made in onCreate, both disposed in
 * onDestroy. The CaptureManager built in onCreateView receives the pause, resume, save and destroy
 * calls that the lifecycle overrides forward.
 */
package net.dorviria.common.ui.fragments

import app.actionlog.ActionLogger
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.CompoundBarcodeView
import dagger.android.support.DaggerFragment
import app.deeplink.ValidationPatterns
import app.deeplink.getQueryParameters
import app.deeplink.isDradeNorServiceUri
import app.deeplink.requireQueryParameter
import reactive.filterError
import reactive.observeEvents
import reactive.filterSuccess
import exchange.ExchangeLinkRepository
import exchange.PersonInfoState as OnlineResult
import app.view.ReleaseFeatureGate
import home.card.HomeTab
import home.card.HomeTabHolder
import javax.inject.Inject
import app.environment.EnvironmentConfig
import app.dradenor.link.DradeNorLinkParser.EntryAction as Action
import app.dradenor.link.DradeNorLinkParser.EntryAction.Exchange as ExchangeAction
import app.dradenor.link.DradeNorLinkParser.EntryAction.NoneAction
import app.dradenor.link.DradeNorLinkParser.EntryAction.OtherUri as OtherUriAction
import app.dradenor.link.DradeNorLinkParser.EntryAction.ReceiveVirtualCard as ReceiveVirtualCardAction
import app.dradenor.link.DradeNorLinkParser.EntryAction.ShowProfile as ShowProfileAction
import app.dradenor.link.DradeNorLinkParser.EntryAction.DradeNor as DradeNorAction
import app.model4.ShareScope
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.dradeNor.DradeNorParameter
import app.person2.PersonStatusSource
import api.client.PersonApi
import api.client.ApiProvider
import person.gender.Reference2
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.applySchedulers
import disposal.bindTo
import app.rx.dispatch.mapNotNull
import app.cache.welrerio.MeldeTraReceiveRetryUseCase
import app.cache.welrerio.MeldeTraReceiveUseCase
import app.cache.welrerio.WelrerioVirtualCardRepository
import app.action2.ActionId
import app.dispatch5.ProgressType
import net.dorviria.common.ui.personDetail.isResolvable

/**
 * Implements DialogCallbacks so that dialogs shown with setTargetFragment(this, 0) report back to
 * onDialogClicked and onDialogCancelled; AutoDisposable is delegated, so autoDispose() registers
 * subscriptions that dispose() later releases.
 */
class QRCodeScanFragment : DaggerFragment(), AutoDisposable by AutoDisposeDelegate(), AlertDialogFragment.DialogCallbacks {
    /**
     * Executed with a scanned token in handleAction; the results of that call come back through
     * its event stream, observed in onCreate.
     */
    @Inject
    lateinit var onlineExchangeUseCase: ExchangeLinkRepository

    @Inject
    lateinit var profileUseCase: ApiProvider<PersonApi>

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    /**
     * Only webEndPoint is read from it, to supply the scheme and host that scanned links are
     * compared against.
     */
    @Inject
    lateinit var parser: EnvironmentConfig

    /**
     * Its current value gives the identifier that showProfile compares with a scanned person id.
     */
    @Inject
    lateinit var talneNixStore: PersonStatusSource

    /**
     * Decides which tab the main screen opens on after a virtual card is received.
     */
    @Inject
    lateinit var homeTabStateStorage: HomeTabHolder

    @Inject
    lateinit var feature: ReleaseFeatureGate

    /**
     * This and the next use case are picked by the auto-return flag of a scanned virtual-card
     * link.
     */
    @Inject
    lateinit var receiveWelrerioVirtualCardUseCase: MeldeTraReceiveRetryUseCase

    @Inject
    lateinit var receiveAndReturnWelrerioVirtualCardUseCase: MeldeTraReceiveUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Must be assigned in onCreateView before the pause, resume, save or destroy forwarding runs.
     */
    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Success events are cast to the exchange state and shown as a message dialog;
        // bindTo(this) ties the stream to this fragment.
        onlineExchangeUseCase.observeEvents()
            .filterSuccess()
            .toObservable()
            .bindTo(this)
            .map { it.result as OnlineResult }
            .subscribe { onExchangeResult(it) }
            .autoDispose()

        // QRCodeScanErrorMessage maps each error to a message resource id; errors it maps to null
        // produce no dialog.
        onlineExchangeUseCase.observeEvents()
            .filterError()
            .toObservable()
            .bindTo(this)
            .mapNotNull { QRCodeScanErrorMessage(it) }
            .subscribe {
                // Uses the invalid-code tag, so pressing OK re-arms the scanner through
                // onDialogClicked.
                AlertDialogFragment.Builder()
                    .setMessageId(it)
                    .setPositiveButtonTextId(R.string.common_action_ok)
                    .setTargetFragment(this, 0)
                    .build()
                    .show(parentFragmentManager, TAG_INVALID_QRCODE_DIALOG)
            }.autoDispose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_qr_code_scan, container, false)

        val barcodeScannerView = rootView.findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner)
        // The capture manager is bound to the hosting activity and this fragment's scanner view.
        capture = CaptureManager(activity, barcodeScannerView)
        // The default viewfinder and status text are hidden; the layout's scan_area view is sized
        // to the framing rectangle instead.
        barcodeScannerView.viewFinder.visibility = View.GONE
        barcodeScannerView.statusView.visibility = View.GONE

        barcodeScannerView.barcodeView.addStateListener(object : CameraPreview.StateListener {
            // The framing rectangle is known once the preview is sized; a 600 by 600 pixel
            // rectangle gives scan_area the same 600 by 600 size.
            override fun previewSized() {
                val scanArea = rootView.findViewById<View>(R.id.scan_area)
                val scanAreaParams = scanArea.layoutParams
                scanAreaParams.width = barcodeScannerView.barcodeView.framingRect.width()
                scanAreaParams.height = barcodeScannerView.barcodeView.framingRect.height()
                scanArea.requestLayout()
            }

            override fun previewStopped() = Unit
            override fun cameraClosed() = Unit
            override fun previewStarted() {
                // Only notifies the activity when it implements StartPreviewListener.
                getListener()?.onStartPreview()
            }

            override fun cameraError(error: Exception?) = Unit
        })
        // Passes null for the intent, so no scan options come from an intent; only the saved state
        // is forwarded.
        capture.initializeFromIntent(null, savedInstanceState)

        rootView.findViewById<View>(R.id.closeButton).setOnClickListener { onCloseClicked(it) }
        rootView.findViewById<View>(R.id.qr_code_exchange_button).setOnClickListener { onExchangeClicked(it) }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The capture manager is torn down first, then every subscription registered with
        // autoDispose is released.
        capture.onDestroy()
        dispose()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
        // Runs after capture.onResume so each return to this screen arms exactly one new scan.
        decodeSingle()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    /**
     * Safe cast: null when the fragment is detached or the activity does not implement the
     * listener.
     */
    private fun getListener() = activity as? StartPreviewListener

    interface StartPreviewListener {
        fun onStartPreview()
    }

    /**
     * Dialog results are routed by tag; the positive button of the invalid-code dialog and any
     * non-positive button of the exchange dialog re-arm scanning.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, argument: Boolean) {
        when (tag) {
            TAG_INVALID_QRCODE_DIALOG -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    decodeSingle()
                }
            }

            TAG_EXCHANGED_DIALOG -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The person id was stored by showExchangeMessageDialog; opening the
                        // profile does not re-arm here, onResume does so on return.
                        params?.getParcelable<PersonId>("personId")
                            ?.run {
                                startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(this, ShareScope.EIGHT_USER))
                            }
                    }

                    else -> {
                        decodeSingle()
                    }
                }
            }
        }
    }

    /**
     * Any cancelled dialog, whatever its tag, re-arms scanning.
     */
    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        decodeSingle()
    }

    private fun onCloseClicked(view: View) {
        // Closing finishes the hosting activity, not just this fragment.
        activity?.finish()
    }

    private fun onExchangeClicked(view: View) {
        startActivity(activityIntentResolver.cytaTiaIntents.getQrCodeExchangeMenuIntent(false))
    }

    private fun onExchangeResult(result: OnlineResult) {
        showExchangeMessageDialog(result.toMessage(), result.info.personId)
    }

    private fun decodeSingle() {
        // The scanner view is looked up on each call; when the fragment has no view nothing is
        // armed.
        view?.findViewById<CompoundBarcodeView>(R.id.zxing_barcode_scanner)?.decodeSingle(callback)
    }

    /**
     * For a pending exchange the text depends on which fields are filled: name "Ann" with company
     * "Acme" uses the name-and-company message, an empty name with "Acme" uses the company-only
     * message, and "Ann" with an empty company falls to the generic message.
     */
    private fun OnlineResult.toMessage(): String = when (this) {
        is OnlineResult.PendingState -> {
            with(info) {
                when {
                    personName.isNotEmpty() && companyName.isNotEmpty() -> getString(
                        R.string.v8_activity_card_exchange_complete_message_with_name_and_company,
                        personName,
                        companyName
                    )

                    companyName.isNotEmpty() -> getString(R.string.v8_activity_card_exchange_complete_message_with_name, companyName)
                    else -> getString(R.string.v8_activity_card_exchange_complete_message)
                }
            }
        }

        is OnlineResult.FailedState -> getString(R.string.v8_activity_card_exchange_add_friend_card)
        is OnlineResult.ResolvedState -> getString(R.string.card_exchange_QR_code_already_connected_dialog)
    }

    /**
     * The person id travels in the dialog params so onDialogClicked can open that profile when the
     * positive button is pressed.
     */
    private fun showExchangeMessageDialog(message: String, personId: PersonId) {
        AlertDialogFragment.Builder()
            .apply { this.message = message }
            .setPositiveButtonTextId(R.string.card_exchange_QR_code_profile_page_dialog)
            .setNegativeButtonTextId(R.string.common_action_close)
            .setTargetFragment(this, 0)
            .withParams(Bundle().apply {
                putParcelable("personId", personId)
            })
            .build()
            .show(parentFragmentManager, TAG_EXCHANGED_DIALOG)
    }

    /**
     * Receives one decoded result per decodeSingle call and turns its text into an action; profile
     * links on the web endpoint are checked first, every other text goes through the ordered
     * checks below.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            val text = Uri.parse(result.toString())
            // An endpoint without a scheme throws inside the scan callback.
            val apiScheme = Uri.parse(parser.webEndPoint).scheme ?: throw RuntimeException("Failed to get apiScheme.")

            // 名刺の共有
            if (text.scheme == apiScheme && text.host == Uri.parse(parser.webEndPoint).host &&
                ((text.pathSegments.getOrNull(0) == "p") || (text.pathSegments.getOrNull(0) == "en" && text.pathSegments.getOrNull(1) == "p"))
            ) {
                // The person id sits after the "p" segment: "/p/123" gives index 1 and "123",
                // "/en/p/123" gives index 2 and "123".
                val requiringColumnIndex = if (text.pathSegments.getOrNull(0) == "p") 1 else 2

                val personId = text.pathSegments.getOrNull(requiringColumnIndex)
                val onlineExchangeToken = text.getQueryParameter("exchange_code")
                // An exchange code takes priority over the person id, so
                // "/p/123?exchange_code=abc" becomes an exchange with token "abc"; a bare "/p"
                // falls through to opening the link as it is.
                val action = when {
                    onlineExchangeToken != null -> ExchangeAction(onlineExchangeToken)
                    personId != null -> ShowProfileAction(personId, text.getQueryParameter("app_action_id"))
                    else -> OtherUriAction(text)
                }
                handleAction(action)
            } else {
                // The checks run in order and the first match wins, so the general URL pattern
                // only applies when no specific link form matched.
                val action = when {
                    // /virtual_cards/{交換コード} 形式のリンク
                    text.scheme == "https" && text.host == Uri.parse(parser.webEndPoint).host && text.pathSegments.size == 2 && text.pathSegments.first() == "virtual_cards" -> {
                        // Requires exactly two segments and the https scheme, so
                        // "/virtual_cards/xyz" yields the token "xyz".
                        ExchangeAction(text.pathSegments[1])
                    }
                    isDradeNorServiceUri(text) -> {
                        // A matching link without any query leads to the invalid-code dialog.
                        if (text.encodedQuery == null) {
                            NoneAction
                        } else {
                            DradeNorAction(DradeNorParameter(getQueryParameters(text)))
                        }
                    }
                    // /welrerio_virtual_cards/new から来るのは Sansan仮想名刺の共有
                    text.scheme == "https" && text.host == Uri.parse(parser.webEndPoint).host && text.path == "/welrerio_virtual_cards/new" -> {
                        // Any exception while building the action is recorded to Crashlytics and
                        // becomes NoneAction; auto-return is only true when its parameter is
                        // exactly "1".
                        runCatching {
                            ReceiveVirtualCardAction(
                                requireQueryParameter(text, "welrerio_virtual_card_exchange_code"),
                                requireQueryParameter(text, "welrerio_virtual_card_identifier"),
                                text.getQueryParameter("welrerio_virtual_card_auto_return") == "1"
                            )
                        }.onFailure {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }.getOrDefault(NoneAction)
                    }
                    // Any other web URL is opened as it is
                    text.toString().matches(ValidationPatterns.urlPattern.toRegex()) -> OtherUriAction(text)
                    else -> NoneAction
                }
                handleAction(action)
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) = Unit
    }

    /**
     * Each action either starts another screen, requests a result that returns through the
     * onCreate subscriptions, or shows the invalid-code dialog.
     */
    private fun handleAction(action: Action) {
        when (action) {
            is ShowProfileAction -> {
                // An action id is logged only when present and non-empty, and it must be numeric
                // because it is converted with toLong.
                action.actionId?.run {
                    if (isNotEmpty()) {
                        actionLogger.logIdText(toLong(), "")
                    }
                }
                showProfile(action.identifier)
            }

            is ExchangeAction -> {
                onlineExchangeUseCase.executeWithProgress(action.token, ProgressType.ALL, false)
            }

            is NoneAction -> {
                showInvalidQRCodeMessageDialog()
            }

            is OtherUriAction -> {
                val intent = Intent(Intent.ACTION_VIEW, action.uri)
                // Only launches when some activity can handle the link; otherwise the invalid-code
                // dialog is shown.
                if (intent.isResolvable(requireContext())) {
                    startActivity(intent)
                } else {
                    showInvalidQRCodeMessageDialog()
                }
            }

            is DradeNorAction -> {
                // A fixed action code is logged before the screen is opened.
                actionLogger.logIntCode(960001001)
                startActivity(activityIntentResolver.dradeNorIntents.createDradeNorIntent(action.dradeNorParameter))
            }

            is ReceiveVirtualCardAction -> {
                val params = WelrerioVirtualCardRepository.ReceiveParams(
                    exchangeCode = action.exchangeCode,
                    identifier = action.identifier
                )

                // Logs whether the card is received with auto-return.
                actionLogger.logScreenFlag(ActionId(950001005), action.isAutoReturn)

                if (action.isAutoReturn) {
                    receiveAndReturnWelrerioVirtualCardUseCase.executeWithProgress(params, ProgressType.ALL, false)
                } else {
                    receiveWelrerioVirtualCardUseCase.executeWithProgress(params, ProgressType.ALL, false)
                }

                // The main screen is started right after the request is issued, without waiting
                // for its result.
                startMainActivity()
            }
        }
    }

    /**
     * When the identifier from talneNixStore is null (the Unspecified case) it never equals the
     * scanned id, so the profile is fetched.
     */
    private fun showProfile(personId: String) {
        // 自分の交換QRコードから自分のプロフィールは見れないようにした。
        if (when (val own = talneNixStore.getValue()) { is Reference2.Linked -> own.identifier; is Reference2.Pending -> own.identifier; is Reference2.Identified -> own.identifier; is Reference2.Unspecified -> null } == personId) {
            // Ignored: scanning is re-armed once this result's callback has returned.
            view?.post { decodeSingle() }
        } else {
            // Only responses carrying profile.person_id pass; if none does, firstOrError fails and
            // the invalid-code dialog is shown instead.
            profileUseCase.get().getPerson(personId)
                .filter { it.has("profile") && it.get("profile").has("person_id") }
                .map { PersonId(it.get("profile").get("person_id").asLong()) }
                .firstOrError()
                .applySchedulers()
                .subscribe({
                    // Scanning is re-armed by onResume when the user returns from the profile.
                    startActivity(activityIntentResolver.cardIntents.buildPersonDetailIntent(it, ShareScope.EIGHT_USER))
                }, { showInvalidQRCodeMessageDialog() })
                .autoDispose()
        }
    }

    private fun startMainActivity() {
        // The when over the stored tab has no else branch, so every HomeTab value needs its own
        // initial view here.
        startActivity(
            activityIntentResolver.companyIntents.createMainIntent(
                when (homeTabStateStorage.getValue()) {
                    HomeTab.HOME -> MainActivityInitialViewKind.Home()
                    HomeTab.CONTACTS -> MainActivityInitialViewKind.Contacts
                    HomeTab.CAREER -> MainActivityInitialViewKind.Career()
                    HomeTab.MY_PAGE -> MainActivityInitialViewKind.MyPage
                }
            ).apply {
                // With CLEAR_TOP, an existing main activity in the task is brought forward and the
                // activities above it are closed.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        )
    }

    /**
     * Shares the invalid-code tag, so its OK button re-arms scanning.
     */
    private fun showInvalidQRCodeMessageDialog() {
        AlertDialogFragment.Builder()
            .setMessageId(R.string.card_exchange_QR_code_unable_to_read_error_dialogue)
            .setPositiveButtonTextId(R.string.common_action_ok)
            .setTargetFragment(this, 0)
            .build()
            .show(parentFragmentManager, TAG_INVALID_QRCODE_DIALOG)
    }

    /**
     * These tags are how onDialogClicked tells the exchange result dialog from the invalid-code
     * dialog.
     */
    companion object {
        private const val TAG_EXCHANGED_DIALOG = "TAG_EXCHANGED_DIALOG"
        private const val TAG_INVALID_QRCODE_DIALOG = "TAG_INVALID_QRCODE_DIALOG"
    }
}
