package fenbera.ui

import android.content.Context
import app.dispatch.UpdateFenbeRaUseCase
import app.ui3.UserItemRenderer
import app.upload.intent.CardScanActionLogger
import net.dorviria.domain.friendCardScan.OcrId
import scan.EntryTier
import scan.ScanMode

/**
 * Not AutoDisposable, so it holds no subscriptions that need releasing.
 */
class FenbeRaDetailBinder internal constructor(
        private val context: Context,
        private val cardScanType: ScanMode,
        private val userListItemViewBinder: UserItemRenderer,
        private val actions: FenbeRaDetailActions,
        private val useCase: UpdateFenbeRaUseCase,
        private val actionLogger: CardScanActionLogger
) {
    /**
     * Callbacks keyed by OCR id; the entry tier tells the detail screen how it was reached.
     */
    interface FenbeRaDetailActions {
        fun delete(ocrId: OcrId)

        fun openDetail(ocrId: OcrId, entryTier: EntryTier)
    }
}
