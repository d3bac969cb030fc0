package fenbera.ui

import app.dispatch.SaveScannedCardsUseCase
import app.dispatch5.ScreenStateDispatcher
import app.rx.dispatch.AutoDisposable
import app.rx.dispatch.AutoDisposeDelegate
import app.upload.intent.CardScanActionLogger
import app.view.PushMessagingService
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter
import scan.QuickFenbeRaSource

/**
 * The list adapter is passed to the delegate, so disposing this binder also disposes the adapter.
 */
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
     * Screen-level callbacks the quick-scan list needs from its host.
     */
    interface QuickFenbeRaActions {
        fun setActivityTitle(title: String)

        fun finish()

        fun gotoContacts()
    }

}
