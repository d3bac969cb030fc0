/*
 * Shows the online card exchange menu: a QR code with refresh and share controls, a message text,
 * and buttons that open scanning, search, nearby exchange and another screen. onCreate starts the
 * URL load and subscribes to refresh successes and to the message and QR code stores; those
 * subscriptions are disposed in onDestroy. onResume subscribes to incoming exchange events under
 * the "resume" key, which onPause disposes, so notification dialogs are raised only between those
 * two calls. Both dialogs report back through onDialogClicked, told apart by tag; the exchange
 * dialog carries the person id and kind in its params bundle so the profile screen can be opened
 * from it.
 */
package net.dorviria.component.myPage.ui.exchangeCard

import app.actionlog.ActionLogger
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.cytatia.Exchanged as ExchangeMessage
import app.cytatia.ExchangeMessageChannel
import dagger.android.support.DaggerAppCompatActivity
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.applySchedulers as prepared
import app.model4.ShareScope as PersonKind
import javax.inject.Inject
import app.jobs.RepositoryBalanceTask
import app.jobs.RepositoryLoadTask
import message.Message as Message2
import message.MessageValueSource as OnlineExchangeMessageStore
import message.VirtualCardValueSource as OnlineExchangeQRCodeStore
import rxinterop.observe
import message.VirtualCard
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.domain.main.MainActivityInitialViewKind
import net.dorviria.domain.person.PersonId
import core.option.None
import core.option.Option
import core.option.Some
import reactive.observeEvents
import reactive.filterSuccess
import app.userstatus.UserStatusRepository
import app.view.CardImageLoader
import app.view.ReleaseFeatureGate
import app.view.UiUtils

class QRCodeCytaTiaMenuActivity :
    DaggerAppCompatActivity(),
    AutoDisposable by AutoDisposeDelegate(),
    AlertDialogFragment.DialogCallbacks {

    /**
     * Dialog tags identify each dialog both in onDialogClicked and in the fragment manager lookup;
     * the two person keys name entries in the exchange dialog's params bundle, and the
     * back-to-main key is read from the launching intent.
     */
    companion object {
        private const val DIALOG_REFRESH_URL_AND_QR_CODE = "DIALOG_REFRESH_URL_AND_QR_CODE"
        private const val DIALOG_TAG_EXCHANGE_NOTIFICATION = "DIALOG_EXCHANGE_NOTIFICATION"
        private const val DIALOG_KEY_PERSON_ID = "DIALOG_KEY_PERSON_ID"
        private const val DIALOG_KEY_PERSON_KIND = "DIALOG_KEY_PERSON_KIND"
        private const val RECEIVE_KEY_BACK_TO_MAIN = "RECEIVE_KEY_BACK_TO_MAIN"
    }

    @Inject
    lateinit var activityIntentResolver: NavigationIntents

    @Inject
    lateinit var getSmartExchangeUrlUseCase: RepositoryLoadTask

    @Inject
    lateinit var refreshSmartExchangeUrlUseCase: RepositoryBalanceTask

    @Inject
    lateinit var onlineExchangeMessageStore: OnlineExchangeMessageStore

    @Inject
    lateinit var onlineExchangeQRCodeStore: OnlineExchangeQRCodeStore

    @Inject
    lateinit var onlineCytaTiaEventDispatcher: ExchangeMessageChannel

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var userStatusStore: UserStatusRepository

    @Inject
    lateinit var cardImageLoader: CardImageLoader

    @Inject
    lateinit var feature: ReleaseFeatureGate

    /**
     * Every exit through finish, including the toolbar home button, checks the launching intent;
     * the flag defaults to false, so without the extra the activity simply finishes, otherwise the
     * main screen opens on the contacts view first.
     */
    override fun finish() {
        if (intent.getBooleanExtra(RECEIVE_KEY_BACK_TO_MAIN, false)) {
            val mainIntents = activityIntentResolver.companyIntents
            feature.onPause()
            mainIntents.createMainIntent(MainActivityInitialViewKind.Contacts).also {
                startActivity(it)
            }
        }

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qr_code_card_exchange_menu)

        this.setSupportActionBar(findViewById(R.id.tool_bar))
        UiUtils.setActionBarTitleRes(supportActionBar, true, R.string.online_card_exchange)

        // Starts loading the exchange URL; this activity does not consume the result directly,
        // only through the stores observed below.
        getSmartExchangeUrlUseCase.execute()
        // Failed refreshes are filtered out, so only a successful refresh, started from the
        // refresh dialog's positive button, shows the toast.
        refreshSmartExchangeUrlUseCase
            .observeEvents()
            .filterSuccess()
            .subscribe {
                showRefreshToast()
            }
            .autoDispose()

        // Each store emission rewrites the message text; the store decides the string resource and
        // card count. The stores load off the main thread; their values are bound on it.
        onlineExchangeMessageStore
            .observe()
            .prepared()
            .subscribe { updateMessageText(it) }
            .autoDispose()

        // The store emits an Option, so an empty value clears the QR image and disables its
        // buttons instead of leaving stale content.
        onlineExchangeQRCodeStore
            .observe()
            .prepared()
            .subscribe { bindQrCodeFromState(it) }
            .autoDispose()

        bindOther()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()

        this.dispose()
    }

    /**
     * Only the positive button acts; negative clicks and unknown tags are ignored. For the
     * exchange tag, the params must hold the id and kind written by
     * showExchangeNotificationDialog, since the !! and the cast throw if either is missing.
     */
    override fun onDialogClicked(tag: String?, param: Bundle?, which: Int, isCheckboxChecked: Boolean) {
        if (tag == DIALOG_REFRESH_URL_AND_QR_CODE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                refreshSmartExchangeUrlUseCase.execute()
            }
        } else if (tag == DIALOG_TAG_EXCHANGE_NOTIFICATION) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                actionLogger.logIntCode(142001018)
                val personId = param!!.getParcelable<PersonId>(DIALOG_KEY_PERSON_ID)!!
                val personKind = param.getSerializable(DIALOG_KEY_PERSON_KIND) as PersonKind
                val cardIntents = activityIntentResolver.cardIntents
                startActivity(cardIntents.buildPersonDetailIntent(personId, personKind))
            }
        }
    }

    /**
     * Cancelling either dialog has no effect, the same as choosing its negative button.
     */
    override fun onDialogCancelled(tag: String?, param: Bundle?) = Unit

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Routed through finish so the back-to-main flag is honoured.
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.help -> {
                // オンライン名刺交換について
                actionLogger.logIntCode(142001004)
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_online_exchange_help))).also {
                    startActivity(it)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposes only the subscription registered under "resume" in onResume; the store
        // subscriptions from onCreate keep running while paused.
        dispose("resume")
    }

    override fun onResume() {
        super.onResume()

        // Re-subscribed on every resume. Events arriving while an exchange dialog with this tag is
        // already attached are dropped, not queued, so at most one such dialog is shown at a time.
        onlineCytaTiaEventDispatcher
            .observe()
            .prepared()
            .filter {
                isExchangeDialogNotShown(it)
            }
            .subscribe { showExchangeNotificationFromEvent(it) }
            .autoDispose("resume")
    }

    private fun bindOther() {
        findViewById<View>(R.id.qr_code_exchange_button).setOnClickListener(this::openQrScannerWithPermission)
        findViewById<View>(R.id.search_button).setOnClickListener(this::startSearchFromButton)
        findViewById<View>(R.id.nearBy_button).setOnClickListener(this::startNearbyFromButton)
        // Visibility is decided once, at creation; a later change in user status does not show or
        // hide the button.
        findViewById<View>(R.id.mail_button).visibility = if (userStatusStore.isLoaded()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.mail_button).setOnClickListener(this::startMailFromButton)
    }

    private fun openQrScannerWithPermission(view: View) {
        actionLogger.logIntCode(142001001)
        val i = Intent(this, QRCodeScanActivity::class.java)
        val manager = supportFragmentManager
        // The scanner is not started directly; its intent is handed to the permission fragment
        // together with the fragment manager.
        PermissionRequestFragment.startFragmentForCamera(i, manager, null)
    }

    private fun startSearchFromButton(view: View) {
        activityIntentResolver.imageIntents.getIntent().also {
            startActivity(it)
        }
    }

    private fun startNearbyFromButton(view: View) {
        activityIntentResolver.mainIntents.newNearByExchangeIntent().also {
            startActivity(it)
        }
    }

    private fun startMailFromButton(view: View) {
        activityIntentResolver.labelIntents.skillHome().also {
            startActivity(it)
        }
    }

    private fun isExchangeDialogNotShown(exchangeMessage: ExchangeMessage): Boolean {
        // True when no fragment with the exchange notification tag is attached.
        return supportFragmentManager.findFragmentByTag(DIALOG_TAG_EXCHANGE_NOTIFICATION) == null
    }

    private fun showExchangeNotificationFromEvent(exchangeMessage: ExchangeMessage) {
        actionLogger.logIntCode(142001017)
        showExchangeNotificationDialog(exchangeMessage.message, exchangeMessage.personId, exchangeMessage.personKind)
    }

    private fun updateMessageText(message: Message2) {
        // cardCount is passed as the format argument to whichever string resource the message
        // names.
        findViewById<TextView>(R.id.message).text = getString(message.stringResId, message.cardCount)
    }

    private fun bindQrCodeFromState(nullableVirtualCard: Option<VirtualCard>) {
        bindQrCode(nullableVirtualCard)
    }

    /**
     * For example, a Some card enables both buttons, sets its bitmap and attaches fresh click
     * listeners, replacing those from an earlier emission; None disables both buttons and clears
     * the bitmap, leaving earlier listeners attached but unusable.
     */
    private fun bindQrCode(nullableVirtualCard: Option<VirtualCard>) {
        val qrCodeImage = findViewById<ImageView>(R.id.qr_code_image)
        val refreshQrCodeButton = findViewById<ImageView>(R.id.refresh_qr_code_button)
        val shareButton = findViewById<TextView>(R.id.share_button)

        val isEnableRefreshQrCodeButton = nullableVirtualCard is Some<VirtualCard>
        refreshQrCodeButton.isEnabled = isEnableRefreshQrCodeButton
        shareButton.isEnabled = isEnableRefreshQrCodeButton

        if (nullableVirtualCard == None) {
            qrCodeImage.setImageBitmap(null)
        } else if (isEnableRefreshQrCodeButton) {
            qrCodeImage.setImageBitmap((nullableVirtualCard as Some<VirtualCard>).value.image)
            refreshQrCodeButton.setOnClickListener(this::showRefreshQrCodeDialog)
            shareButton.setOnClickListener { view ->
                shareVirtualCard(nullableVirtualCard, view)
            }
        }
    }

    /**
     * Reached only from the listener attached when the value was Some, so getOrThrow has a value
     * to return. The menu fragment is added with an empty tag.
     */
    private fun shareVirtualCard(nullableVirtualCard: Option<VirtualCard>, view: View) {
        actionLogger.logIntCode(142001006)
        supportFragmentManager
            .beginTransaction()
            .add(
                createShareQRCodeOrUrlMenuFragment(nullableVirtualCard.getOrThrow()),
                ""
            )
            .commit()
    }

    private fun showRefreshQrCodeDialog(view: View) {
        actionLogger.logIntCode(142001005)
        AlertDialogFragment.Builder()
            .apply {
                messageId = R.string.refresh_url_and_qr_code_alert_title
                positiveTextId = R.string.online_card_exchange__update_qr_url_alert_selection
                negativeTextId = R.string.common_action_cancel
            }
            .build()
            .show(supportFragmentManager, DIALOG_REFRESH_URL_AND_QR_CODE)
    }

    /**
     * The params bundle set here is what onDialogClicked receives when the positive button is
     * pressed.
     */
    private fun showExchangeNotificationDialog(message: String, personId: PersonId, personKind: PersonKind) {
        AlertDialogFragment.Builder()
            .apply {
                this.message = message
                withParams(Bundle().apply {
                    putParcelable(DIALOG_KEY_PERSON_ID, personId)
                    putSerializable(DIALOG_KEY_PERSON_KIND, personKind)
                })
                positiveTextId = R.string.card_exchange_QR_code_view_profile
                negativeTextId = R.string.common_action_cancel
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_EXCHANGE_NOTIFICATION)
    }

    // The refresh result may arrive off the main thread, so the toast is posted to it.
    private fun showRefreshToast() {
        val message = getString(R.string.refresh_url_and_qr_code_toast_message)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * These argument keys are literal strings, so they must match the keys
     * ShareQRCodeOrUrlMenuFragment reads.
     */
    private fun createShareQRCodeOrUrlMenuFragment(virtualCard: VirtualCard): ShareQRCodeOrUrlMenuFragment {
        return ShareQRCodeOrUrlMenuFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("RECEIVE_KEY_QR_CODE_URL", virtualCard.qrCodeUrl)
                    putString("RECEIVE_KEY_VIRTUAL_CARD_URL", virtualCard.virtualCardUrl)
                }
            }
    }
}
