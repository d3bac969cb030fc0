/*
 * Drives the quick-scan result screen. It fills the card list, keeps the title and the
 * add-to-contacts button text in step with the number of scanned cards, and registers every
 * quick-scanned card when the button is tapped. A tap calls register, which tracks and logs the
 * tap, shows a toast and runs the registration use case. When that use case reports success, the
 * subscription set up in bindView opens the contacts and finishes the screen. Both subscriptions
 * are auto-disposed through the delegate, which also receives the list adapter.
 */
package fenbera.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.SaveScannedCardsUseCase
import app.view.UiUtils
import com.google.android.material.button.MaterialButton
import net.dorviria.common.ui.showToast
import net.eightapp.R
import reactive.filterSuccess
import reactive.observeEvents
import app.dispatch5.ScreenStateDispatcher
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.upload.intent.CardScanActionLogger
import app.view.PushMessagingService
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter
import scan.QuickFenbeRaSource

class QuickFenbeRaBinder(
        private val actions: QuickFenbeRaActions,
        private val quickFenbeRaListAdapter: QuickFenbeRaListAdapter,
        private val quickScannedCardsStore: QuickFenbeRaSource,
        private val registrationUseCase: SaveScannedCardsUseCase,
        private val useCaseDispatcher: ScreenStateDispatcher,
        private val actionLogger: CardScanActionLogger,
        private val airshipUtil: PushMessagingService
) : AutoDisposable by AutoDisposeDelegate(quickFenbeRaListAdapter) {
    /**
     * Binds the list screen in [view] as the sequential list does (SequentialFenbeRaBinder): the
     * quick-scanned cards go into the list; the title and the add-to-contacts button follow the card
     * count; the button registers every quick-scanned card (its OCR result and entry tier), and once
     * that is done the contacts open and the screen closes.
     */
    fun bindView(view: View) {
        val context = view.context
        view.findViewById<RecyclerView>(R.id.card_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = quickFenbeRaListAdapter
        }
        val addContactsButton = view.findViewById<MaterialButton>(R.id.add_contacts_button)
        // The count is read from the store on each change rather than taken from the event, and
        // the current size is emitted first so the texts are set before any change; for example,
        // three cards pick the plural forms for three.
        quickScannedCardsStore.changes()
            .map { quickScannedCardsStore.size }
            .startWithItem(quickScannedCardsStore.size)
            .subscribe { count ->
                actions.setActivityTitle(UiUtils.getPluralString(context, R.plurals.card_shooting_scan_done, count))
                addContactsButton.text = UiUtils.getPluralString(context, R.plurals.card_shooting_scan_add_contacts, count)
            }
            .autoDispose()
        addContactsButton.setOnClickListener { register(context) }
        // Only events that pass filterSuccess lead to the contacts screen and finish.
        registrationUseCase.observeEvents()
            .filterSuccess()
            .subscribe {
                actions.gotoContacts()
                actions.finish()
            }
            .autoDispose()
    }

    private fun register(context: Context) {
        airshipUtil.trackEvent("friend_card_upload")
        showToast(context, context.getString(R.string.v8_toast_start_send_friendcard_string), 8, Handler(Looper.getMainLooper()))
        actionLogger.logCardScanSave()
        // Each store element becomes one CardInfo made from its ocrId and its isFullEntry flag, in
        // the store's order.
        registrationUseCase.execute(
            quickScannedCardsStore.map { SaveScannedCardsUseCase.CardInfo(it.ocrId, it.isFullEntry) }
        )
    }

    interface QuickFenbeRaActions {
        fun setActivityTitle(title: String)

        fun finish()

        fun gotoContacts()
    }

}
