package fenbera.ui

import app.dispatch.ScanCompletionUseCase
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
     * Screen-level callbacks the sequential-scan list needs from its host.
     */
    interface SequentialFenbeRaActions {
        fun setActivityTitle(title: String)

        fun finish()

        fun gotoContacts()
    }
}
