/*
 * Shows the detail screen for one scanned card entry. It reads the entry id, tier and scan mode
 * from its launch Intent, fills a RecyclerView through the injected adapter, and shows the card
 * image that the injected binder's image store emits. Deletion is two-step: the menu opens a
 * confirmation dialog, its positive button runs the use case with progress, and a later Success
 * event from that same use case closes the screen. Subscriptions made with autoDispose in onCreate
 * are released by dispose() in onDestroy.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.HelpLinkKind
import app.dispatch.FenbeRaSaveUseCase
import app.navigation3.NavigationIntents
import reactive.observeEvents as emitUseCaseEventObservable
import rxinterop.observe
import app.rx.dispatch.AutoDisposeDelegate
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.mapNotNull
import app.rx.dispatch.observeOnMainThread
import app.dispatch5.ProgressType
import app.dispatch5.UseCase.UseCaseEvent
import app.view.applyActionBarDefaults
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import scan.ScanMode as CardScanType
import net.dorviria.domain.friendCardScan.FenbeRaId
import scan.EntryTier as FenbeRaStatus
import fenbera.ui.ImageStoreBinder
import fenbera.ui.ResultValueExtractor
import fenbera.ui.setImage

internal class FenbeRaDetailActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate(),
        AlertDialogFragment.DialogCallbacks, FenbeRaDetailItemAdapter.Actions {

    companion object {
        private const val RECEIVE_KEY_SCANNED_CARD_ID = "RECEIVE_KEY_SCANNED_CARD_ID"
        private const val RECEIVE_KEY_SCANNED_CARD_STATUS = "RECEIVE_KEY_SCANNED_CARD_STATUS"
        private const val RECEIVE_KEY_SCAN_TYPE = "SCAN_TYPE"

        private const val DIALOG_TAG_DELETE_CONFIRM = "DIALOG_TAG_DELETE_CONFIRM"

        /**
         * Builds the only Intent shape the lazy properties below can read; each of the three
         * extras must be present, or the matching property throws on first access.
         */
        fun createIntent(
                context: Context,
                fenbeRaId: FenbeRaId,
                fenbeRaStatus: FenbeRaStatus,
                cardScanType: CardScanType
        ): Intent {
            return Intent(context, FenbeRaDetailActivity::class.java).apply {
                putExtra(RECEIVE_KEY_SCANNED_CARD_ID, fenbeRaId)
                putExtra(RECEIVE_KEY_SCANNED_CARD_STATUS, fenbeRaStatus)
                putExtra(RECEIVE_KEY_SCAN_TYPE, cardScanType)
            }
        }
    }

    /**
     * Lazy, so the Intent is read only on first use; the !! throws if the id extra is missing.
     */
    val fenbeRaId: FenbeRaId by lazy {
        intent.getParcelableExtra<FenbeRaId>(
            RECEIVE_KEY_SCANNED_CARD_ID
        )!!
    }

    /**
     * This is an unchecked cast of a Serializable extra, so a missing or differently typed extra
     * fails here rather than at launch.
     */
    val fenbeRaStatus: FenbeRaStatus by lazy {
        intent.getSerializableExtra(
            RECEIVE_KEY_SCANNED_CARD_STATUS
        ) as FenbeRaStatus
    }

    val cardScanType: CardScanType by lazy {
        intent.getSerializableExtra(RECEIVE_KEY_SCAN_TYPE) as CardScanType
    }

    @Inject lateinit var adapter: FenbeRaDetailItemAdapter
    /**
     * Its executeWithProgress call in onDialogClicked and its Success events observed in onCreate
     * together make up the delete path.
     */
    @Inject lateinit var deleteFenbeRaUseCase: FenbeRaSaveUseCase
    @Inject lateinit var activityIntentResolver: NavigationIntents
    @Inject lateinit var cardImagesBinder: ImageStoreBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanned_card_detail)

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.applyActionBarDefaults(true)

        val adapterList = findViewById<RecyclerView>(R.id.list)
        adapterList.adapter = adapter
        // The adapter is itself AutoDisposable and holds a store subscription, so it is attached
        // to this activity's disposal chain.
        addChild(adapter)

        val imageView = findViewById<View>(R.id.card_image)
        // The subscription is owned by the binder, so it is disposed together with it
        with(cardImagesBinder) {
            // mapNotNull drops emissions that carry no value, so setImage only ever gets an actual
            // image, and observeOnMainThread keeps the view update on the UI thread.
            imageStore.observe().mapNotNull(ResultValueExtractor.instance).observeOnMainThread().subscribe {
                setImage(imageView, it)
            }.autoDispose()
        }
        addChild(cardImagesBinder)

        // Close the screen once the deletion has succeeded
        deleteFenbeRaUseCase.emitUseCaseEventObservable()
            .filter { it is UseCaseEvent.Success<*> }
            .subscribe {
                // Events that are not a Success are dropped by the filter, so the screen stays
                // open until a delete has succeeded.
                finish()
            }.autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_scanned_card_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every subscription registered with autoDispose in onCreate, including the
        // one that would otherwise call finish() on a destroyed activity.
        dispose()
    }

    /**
     * Cancelling the confirmation needs no action because nothing has been deleted yet.
     */
    override fun onDialogCancelled(tag: String?, data: Bundle?) {
    }

    override fun onDialogClicked(tag: String?, context: Bundle?, which: Int, isCheckBoxChecked: Boolean) {
        // Both the tag and the button are checked, so only the positive button of the delete
        // confirmation starts deletion and any other dialog or button is ignored.
        if (tag == DIALOG_TAG_DELETE_CONFIRM &&
                which == DialogInterface.BUTTON_POSITIVE) {
            deleteFenbeRaUseCase.executeWithProgress(fenbeRaId, ProgressType.ALL)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow just closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            // The delete item does not delete anything itself; the user's answer arrives later
            // through onDialogClicked, matched by DIALOG_TAG_DELETE_CONFIRM.
            R.id.delete -> {
                AlertDialogFragment.Builder().apply {
                    messageId = R.string.card_shooting_navigationbar_delete_guide_dialog
                    positiveTextId = R.string.common_action_delete
                    negativeTextId = R.string.common_action_cancel
                    cancelable = true
                }.build().show(supportFragmentManager, DIALOG_TAG_DELETE_CONFIRM)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The adapter calls this through Actions when a promotion row or item is tapped, and it opens
     * the promotion screen for that URL with HelpLinkKind.OTHER.
     */
    override fun premiumPromotion(url: String) {
        startActivity(activityIntentResolver.companyIntents.createPremiumPromoteIntent(
            url,
            HelpLinkKind.OTHER
        ))
    }
}
