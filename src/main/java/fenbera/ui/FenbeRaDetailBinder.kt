package fenbera.ui

import android.content.Context
import app.dispatch.UpdateFenbeRaUseCase
import app.ui3.ItemHolder
import app.ui3.UserItemRenderer
import app.upload.intent.CardScanActionLogger
import core.option.None
import core.option.Some
import net.dorviria.domain.friendCardScan.OcrId
import scan.EntryTier
import scan.QuickFenbeRa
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

    /**
     * Binds the card's person row (card image, icon, name, company, sticky) with the shared list
     * renderer; the quick-scan list shows no action id.
     */
    fun bindItem(holder: ItemHolder, card: QuickFenbeRa) {
        userListItemViewBinder.bindItem(holder, card, None)
    }

    /**
     * Opens the card's detail screen. Only the two free tiers log the tap.
     */
    fun showDetailIfInitialized(card: QuickFenbeRa) {
        when (card.fenbeRaStatus) {
            EntryTier.UNDER_21 -> actionLogger.logIntCode(999007003)
            EntryTier.OVER_21 -> actionLogger.logIntCode(999007004)
            else -> {}
        }
        actions.openDetail(card.ocrId, card.fenbeRaStatus)
    }

    /**
     * The host asks for confirmation before the card is deleted.
     */
    fun deleteCard(card: QuickFenbeRa) {
        actions.delete(card.ocrId)
    }

    /**
     * The check frame is shown only on cards counted for invitation, so a tap takes this card out
     * of the invitation (the count drops by one).
     */
    fun onCheckClick(card: QuickFenbeRa) {
        useCase.execute(UpdateFenbeRaUseCase.OperationType.DELETE, cardScanType, Some(card.ocrId))
    }
}
