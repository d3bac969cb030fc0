/*
 * Shows the list of sequentially scanned cards by binding two injected binders to the root content
 * view, and passes their callbacks and dialog results to injected use cases. Back and the toolbar
 * home button take the same path: a topic subscription, then a confirmation dialog whose message
 * is sized by scannedCardsStore.size. Confirming runs deleteAllFenbeRaUseCase, and the Success
 * event observed since onCreate finishes the activity. A single-card delete carries its PhotoId
 * through the dialog's params bundle until the click callback. Subscriptions and binders are
 * registered with the AutoDisposable delegate, and dispose() is called in onDestroy.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import request.RequestSource
import dagger.android.support.DaggerAppCompatActivity
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import net.dorviria.domain.friendCardScan.PhotoId
import net.dorviria.domain.main.MainActivityInitialViewKind
import user.settings.UserSettings
import reactive.observeEvents as dispatch
import scan.MemoDraftSource
import scan.ScanMode
import scan.SequentialFenbeRa
import fenbera.ui.CardImageBinder.CardImageActions
import fenbera.ui.DatePickerBinder
import fenbera.ui.SequentialFenbeRaBinder
import fenbera.ui.SequentialFenbeRaBinder.SequentialFenbeRaActions
import app.dispatch.ContactSyncUseCase
import app.dispatch.ExchangeDateUseCase
import app.dispatch.FenbeRaSaveUseCase
import app.dispatch5.UseCase.UseCaseEvent as SingleUseCaseEvent
import app.view.applyActionBarDefaults
import app.view.PushMessagingService
import app.view.UiUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the binders' action interfaces and both dialog callback interfaces, so every user
 * action on this screen ends up in one of the overrides below.
 */
class SequentialFenbeRaListActivity : DaggerAppCompatActivity(), CardImageActions,
                                          SequentialFenbeRaActions, AutoDisposable by AutoDisposeDelegate(),
                                          DatePickerDialogFragment.Callbacks,
                                          AlertDialogFragment.DialogCallbacks {

    @Inject
    lateinit var sharedPreferences: UserSettings

    @Inject
    lateinit var scannedCardsStore: MemoDraftSource
    @Inject
    lateinit var binder: SequentialFenbeRaBinder
    @Inject
    lateinit var fenbeRaExchangeDateBinder: DatePickerBinder
    @Inject
    lateinit var deleteAllFenbeRaUseCase: ContactSyncUseCase
    @Inject
    lateinit var deleteFenbeRaUseCase: FenbeRaSaveUseCase
    @Inject
    lateinit var updateFenbeRaExchangeDateUseCase: ExchangeDateUseCase
    @Inject
    lateinit var clearFenbeRaLabelUseCase: RequestSource
    @Inject
    lateinit var activityIntentResolver: NavigationIntents
    @Inject
    lateinit var airshipUtil: PushMessagingService

    /**
     * The JvmName pins the getter's JVM name to that exact string. The value is read once, on
     * first access, from the launching intent, and is false when the extra is absent.
     */
    @get:JvmName("getFromInternationalQuickscan\$component_upload_card_eightRelease")
    internal val fromInternationalQuickscan: Boolean by lazy {
        intent.getBooleanExtra(FROM_INTERNATIONAL_QUICKSCAN, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sequential_scanned_card_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        applyActionBarDefaults(supportActionBar, true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Runs only on first creation, so recreating the activity with saved state does not run it
        // again.
        if (savedInstanceState == null) clearFenbeRaLabelUseCase.execute()

        // Both binders look up their views under the same android.R.id.content root, and addChild
        // registers each one with the delegate.
        fenbeRaExchangeDateBinder.bindView(findViewById(android.R.id.content))
        addChild(fenbeRaExchangeDateBinder)

        binder.bindView(findViewById(android.R.id.content))
        addChild(binder)

        // Close this screen once all scanned cards have been deleted
        add(
            deleteAllFenbeRaUseCase.dispatch()
                .filter { it is SingleUseCaseEvent.Success<*> }
                .subscribe { finish() }
        )
    }

    override fun setActivityTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun gotoContacts() {
        startActivity(
            activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Contacts).apply {
                // With CLEAR_TOP and SINGLE_TOP, an existing main activity on the back stack is
                // brought forward and the activities above it, this one included, are removed.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        )
    }

    override fun delete(photoId: PhotoId) {
        // Not cancelable, so the user must choose a button. The PhotoId travels in the dialog's
        // params so onDialogClicked can read it back under DIALOG_TAG_CONFIRM_DELETE.
        AlertDialogFragment.Builder()
            .apply {
                messageId = R.string.card_shooting_navigationbar_delete_guide_dialog
                positiveTextId = R.string.common_action_delete
                negativeTextId = R.string.common_action_cancel
                cancelable = false
                withParams(Bundle().also { it.putParcelable(ARG_PHOTO_ID, photoId) })
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_CONFIRM_DELETE)
    }

    override fun openCardDetailActivity(card: SequentialFenbeRa) {
        startActivity(
                FenbeRaDetailActivity.createIntent(
                    this,
                    card.photoId,
                    card.fenbeRaStatus,
                    ScanMode.SEQUENTIAL
                )
        )
    }

    override fun onDatePickerDialogCancelled(tag: String?, params: Bundle?) {
        // Nothing to do
    }

    /**
     * params must not be null; the !! throws otherwise. Only year, month (zero-based, as Calendar
     * expects) and day are set, so the time of day stays the current time.
     */
    override fun onDatePickerDialogClicked(tag: String?, params: Bundle?, requestCode: Int) {
        val calendar = Calendar.getInstance(Locale.JAPAN)
        calendar.set(
            params!!.getInt("year"),
            params.getInt("month"),
            params.getInt("day")
        )

        val selectedDate = calendar.time
        val today = Date()
        // Picking today gives now, which is not after the Date() taken a moment later, so it
        // passes. Tomorrow is later than now, so the toast is shown and the use case is never run.
        if (selectedDate > today) {
            val strErrDate = getString(R.string.card_shooting_scan_date_future_error_description)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, strErrDate, Toast.LENGTH_SHORT).show()
            }
            return
        }
        updateFenbeRaExchangeDateUseCase.execute(selectedDate)
    }


    override fun onDestroy() {
        super.onDestroy()
        // dispose() comes from the AutoDisposeDelegate that also holds the binders and the
        // subscription added in onCreate.
        this.dispose()
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        // Nothing to do
    }

    /**
     * Unknown tags and other button indexes are ignored. A single delete with no PhotoId in params
     * returns without doing anything.
     */
    override fun onDialogClicked(tag: String?, params: Bundle?, index: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_CONFIRM_DELETE -> {
                when (index) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val photoId = params?.getParcelable<PhotoId>(ARG_PHOTO_ID) ?: return
                        deleteFenbeRaUseCase.execute(photoId)
                    }
                }
            }
            DIALOG_TAG_ALL_DELETE_CONFIRM -> {
                when (index) {
                    DialogInterface.BUTTON_POSITIVE -> deleteAllFenbeRaUseCase.execute()
                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Only the negative button of the delete-all dialog subscribes this topic;
                        // the positive button deletes every card instead.
                        airshipUtil.subscribeTopic("invite_popup_cancel")
                    }
                }
            }
        }
    }

    /**
     * Does not call super, so back never closes the screen directly; it closes only after a
     * delete-all succeeds.
     */
    override fun onBackPressed() {
        cancelUploadCard()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                cancelUploadCard()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checked on every resume. clearFilters() runs before the tooltip dialog is shown, and the
     * dialog is shown with an empty tag.
     */
    override fun onResume() {
        super.onResume()
        if (sharedPreferences.isExpanded()) {
            sharedPreferences.clearFilters()
            val dialog = ZalmeVoTooltipDialogFragment()
            dialog.show(supportFragmentManager, "")
        }
    }


    /**
     * Shared by back and the home button, so both subscribe the same topic before asking.
     */
    private fun cancelUploadCard() {
        airshipUtil.subscribeTopic("upload_friend_card_cancelintent")
        showDeleteAllCardConfirmDialog()
    }

    private fun showDeleteAllCardConfirmDialog() {
        AlertDialogFragment.Builder()
            .apply {
                // The plural form is chosen from the current card count, so with 3 stored cards
                // the message uses the form for 3.
                message =
                    UiUtils.getPluralString(
                        this@SequentialFenbeRaListActivity,
                        R.plurals.card_shooting_scan_delete_guide_dialog, scannedCardsStore.size
                    )
                positiveTextId = R.string.common_action_ok
                negativeTextId = R.string.common_action_cancel
            }
            .build()
            .run {
                show(supportFragmentManager, DIALOG_TAG_ALL_DELETE_CONFIRM)
            }
    }

    companion object {
        /**
         * Pairs with fromInternationalQuickscan, which reads this extra back lazily.
         */
        fun createIntent(context: Context, fromInternationalQuickscan: Boolean): Intent {
            return Intent(context, SequentialFenbeRaListActivity::class.java).apply {
                putExtra(FROM_INTERNATIONAL_QUICKSCAN, fromInternationalQuickscan)
            }
        }

        /**
         * Key for the PhotoId inside the single-delete dialog's params bundle.
         */
        private const val ARG_PHOTO_ID = "ARG_PHOTO_ID"

        /**
         * These tags tell the two confirmation dialogs apart in onDialogClicked.
         */
        private const val DIALOG_TAG_CONFIRM_DELETE = "DIALOG_TAG_CONFIRM_DELETE"
        private const val DIALOG_TAG_ALL_DELETE_CONFIRM = "DIALOG_TAG_ALL_DELETE_CONFIRM"
        private const val FROM_INTERNATIONAL_QUICKSCAN = "FROM_INTERNATIONAL_QUICKSCAN"
    }
}
