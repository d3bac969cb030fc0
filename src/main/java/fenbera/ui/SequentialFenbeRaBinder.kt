package fenbera.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ScanCompletionUseCase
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
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListAdapter
import scan.MemoDraftSource

/**
 * Disposing this binder also disposes the sequential list adapter passed to the delegate.
 */
class SequentialFenbeRaBinder internal constructor(
        private val actions: SequentialFenbeRaActions,
        private val sequentialFenbeRaListAdapter: SequentialFenbeRaListAdapter,
        private val scannedCardsStore: MemoDraftSource,
        private val registrationUseCase: ScanCompletionUseCase,
        private val useCaseDispatcher: ScreenStateDispatcher,
        private val actionLogger: CardScanActionLogger,
        private val airshipUtil: PushMessagingService
) : AutoDisposable by AutoDisposeDelegate(sequentialFenbeRaListAdapter) {
    /**
     * Binds the list screen in [view]: the scanned cards go into the list; the title and the
     * add-to-contacts button follow the card count; the button sends every scanned card, and once
     * that is done (the use case opens the contacts tab) the screen closes.
     */
    fun bindView(view: View) {
        val context = view.context
        view.findViewById<RecyclerView>(R.id.card_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sequentialFenbeRaListAdapter
        }
        val addContactsButton = view.findViewById<MaterialButton>(R.id.add_contacts_button)
        scannedCardsStore.changes()
            .map { scannedCardsStore.size }
            .startWithItem(scannedCardsStore.size)
            .subscribe { count ->
                actions.setActivityTitle(UiUtils.getPluralString(context, R.plurals.card_shooting_scan_done, count))
                addContactsButton.text = UiUtils.getPluralString(context, R.plurals.card_shooting_scan_add_contacts, count)
            }
            .autoDispose()
        addContactsButton.setOnClickListener { register(context) }
        registrationUseCase.observeEvents()
            .filterSuccess()
            .subscribe { actions.finish() }
            .autoDispose()
    }

    private fun register(context: Context) {
        actionLogger.logIntCode(999009002)
        airshipUtil.trackEvent("friend_card_upload")
        showToast(context, context.getString(R.string.v8_toast_start_send_friendcard_string), 8, Handler(Looper.getMainLooper()))
        actionLogger.logCardScanSave()
        // The sequential scan's cards carry no OCR result: the use case sends every friend-card
        // photo row (SendFriendCardsUseCase), so it is handed no per-card OCR list.
        registrationUseCase.execute(emptyList())
    }

    /**
     * Screen-level callbacks the sequential-scan list needs from its host.
     */
    interface SequentialFenbeRaActions {
        fun setActivityTitle(title: String)

        fun finish()

        fun gotoContacts()
    }
}
