/*
 * Drives the quick-scan list screen by binding two injected view binders to the root content view
 * and sending their callbacks to use cases. Row actions either open a detail screen or ask for
 * confirmation through tagged AlertDialogFragments, and onDialogClicked uses the tag and button to
 * delete one entry or all entries. Back and the home button both lead to the delete-all
 * confirmation. The screen finishes only when the delete-all use case reports success through the
 * subscription made in onCreate. A picked exchange date later than now is rejected with a toast;
 * otherwise it goes to the exchange-date use case.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.Toast
import dagger.android.support.DaggerAppCompatActivity
import app.dispatch.ContactSyncUseCase
import app.dispatch.ExchangeDateUseCase
import app.dispatch.FenbeRaSaveUseCase
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.navigation3.NavigationIntents
import net.eightapp.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.DatePickerDialogFragment
import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.main.MainActivityInitialViewKind
import reactive.observeEvents as observeSaveResult
import request.RequestSource
import scan.EntryTier
import scan.QuickFenbeRaSource
import scan.ScanMode
import fenbera.ui.DatePickerBinder
import fenbera.ui.QuickFenbeRaBinder
import fenbera.ui.FenbeRaDetailBinder
import user.settings.UserSettings
import app.dispatch5.UseCase
import app.view.PushMessagingService
import app.view.applyActionBarDefaults
import app.view.getPluralString
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every user choice from the binders and from both dialog kinds arrives here as an interface
 * callback, and AutoDisposable is delegated so that subscriptions marked with autoDispose are
 * released together by dispose.
 */
class QuickFenbeRaListActivity : DaggerAppCompatActivity(), FenbeRaDetailBinder.FenbeRaDetailActions, QuickFenbeRaBinder.QuickFenbeRaActions, AlertDialogFragment.DialogCallbacks, DatePickerDialogFragment.Callbacks, AutoDisposable by AutoDisposeDelegate() {

    override fun setActivityTitle(title: String) { supportActionBar?.title = title }

    /**
     * These lateinit fields must be set before onCreate reads them, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binder: QuickFenbeRaBinder

    lateinit var fenbeRaExchangeDateBinder: DatePickerBinder

    lateinit var airshipUtil: PushMessagingService

    lateinit var clearFenbeRaLabelUseCase: RequestSource

    lateinit var updateFenbeRaExchangeDateUseCase: ExchangeDateUseCase

    /**
     * Its size is the quantity used to choose the plural form of the delete-all message.
     */
    lateinit var quickScannedCardsStore: QuickFenbeRaSource

    lateinit var activityIntentResolver: NavigationIntents

    lateinit var deleteAllFenbeRaUseCase: ContactSyncUseCase

    lateinit var deleteFenbeRaUseCase: FenbeRaSaveUseCase

    lateinit var sharedPreferences: UserSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_scanned_card_list)
        setSupportActionBar(findViewById(R.id.tool_bar))
        applyActionBarDefaults(supportActionBar, true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        //画面開き直しの場合には実行させない
        if (savedInstanceState == null) {
            clearFenbeRaLabelUseCase.execute()
        }

        // Both binders take the same root view and are registered as children, the date binder
        // first.
        fenbeRaExchangeDateBinder.bindView(findViewById(android.R.id.content))
        addChild(fenbeRaExchangeDateBinder)

        binder.bindView(findViewById(android.R.id.content))
        addChild(binder)

        // Close the screen once deleting all scanned cards has succeeded
        deleteAllFenbeRaUseCase.observeSaveResult()
            .filter { it is UseCase.UseCaseEvent.Success<*> }
            .subscribe { finish() }
            .autoDispose()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, including a return from the detail screen, and the
        // dialog is shown with an empty tag.
        if (sharedPreferences.isExpanded()) {
            sharedPreferences.clearFilters()
            ZalmeVoTooltipDialogFragment().apply { show(supportFragmentManager, "") }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing releases the finish-on-success subscription, so a late Success event cannot
        // call finish on a destroyed activity.
        dispose()
    }

    override fun openDetail(ocrId: OcrId, fenbeRaStatus: EntryTier) {
        startActivity(FenbeRaDetailActivity.createIntent(this, ocrId, fenbeRaStatus, ScanMode.QUICK))
    }

    /**
     * The id travels in the dialog's params under ARG_PHOTO_ID and comes back with the click in
     * onDialogClicked, and since cancelable is false the user must press a button.
     */
    override fun delete(ocrId: OcrId) {
        AlertDialogFragment.Builder().apply {
            messageId = R.string.card_shooting_navigationbar_delete_guide_dialog
            positiveTextId = R.string.common_action_delete
            negativeTextId = R.string.common_action_cancel
            cancelable = false
            withParams(Bundle().apply { putParcelable(ARG_PHOTO_ID, ocrId) })
            build().show(supportFragmentManager, DIALOG_TAG_CONFIRM_DELETE)
        }
    }

    override fun gotoContacts() {
        activityIntentResolver.companyIntents.createMainIntent(MainActivityInitialViewKind.Contacts).also {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity in the task and
            // removes the activities above it, this one included, instead of stacking a new
            // instance.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(it)
        }
    }

    private fun cancelUploadCard() {
        // The event is logged before the dialog appears, so it counts every back or home press,
        // even those the user later cancels.
        airshipUtil.trackEvent("upload_friend_card_cancelintent")
        showDeleteAllCardConfirmDialog()
    }

    private fun showDeleteAllCardConfirmDialog() {
        val dialog = AlertDialogFragment.Builder().run {
            // The quantity is the store size at the moment the dialog is shown.
            message = getPluralString(R.plurals.card_shooting_scan_delete_guide_dialog, quickScannedCardsStore.size)
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
            build()
        }
        dialog.show(supportFragmentManager, DIALOG_TAG_ALL_DELETE_CONFIRM)
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, buttonType: Int, isChecked: Boolean) {
        when (tag) {
            DIALOG_TAG_CONFIRM_DELETE -> {
                when (buttonType) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // If the params or the id are missing, the elvis return leaves without
                        // deleting anything.
                        deleteFenbeRaUseCase.execute(params?.getParcelable<OcrId>(ARG_PHOTO_ID) ?: return)
                    }
                    else -> {
                        return
                    }
                }
            }
            DIALOG_TAG_ALL_DELETE_CONFIRM -> {
                when (buttonType) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // The activity does not finish here; it closes only after the use case
                        // emits Success, so a failure keeps the screen open.
                        deleteAllFenbeRaUseCase.execute()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        // Only the negative button is tracked, and any other button type does
                        // nothing.
                        airshipUtil.trackEvent("invite_popup_cancel")
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Because super is not called, back never closes the screen directly and always goes
        // through the confirmation.
        cancelUploadCard()
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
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

    override fun onDatePickerDialogClicked(tag: String?, params: Bundle?, which: Int) {
        // The hour, minute and second of the current time are kept from getInstance, so picking
        // today yields a moment slightly earlier than the Date() on the next check and passes,
        // while picking tomorrow is rejected.
        val liked = Calendar.getInstance(Locale.JAPAN).apply {
            set(params!!.getInt("year"),
                params.getInt("month"),
                params.getInt("day"))
        }.time
        if (liked > Date()) {
            val message = getString(R.string.card_shooting_scan_date_future_error_description)
            // The toast is posted to the main looper, so it shows after the current dialog
            // callback returns.
            val handler = Handler(Looper.getMainLooper())
            handler.post { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
            return
        }
        // Only dates not after the present moment reach the use case.
        updateFenbeRaExchangeDateUseCase.execute(liked)
    }

    override fun onDatePickerDialogCancelled(tag: String?, params: Bundle?) {
    }

    companion object {
        /**
         * These tags tell onDialogClicked which dialog a click came from.
         */
        private const val DIALOG_TAG_CONFIRM_DELETE = "DIALOG_TAG_CONFIRM_DELETE"
        private const val ARG_PHOTO_ID = "ARG_PHOTO_ID"
        private const val DIALOG_TAG_ALL_DELETE_CONFIRM = "DIALOG_TAG_ALL_DELETE_CONFIRM"
    }
}
