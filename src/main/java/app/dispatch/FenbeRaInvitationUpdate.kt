package app.dispatch

import app.sqlite.PhotoDataStore
import core.option.None
import core.option.Option
import core.option.Some
import net.dorviria.datasource.sqlite.Card
import net.dorviria.domain.friendCardScan.FenbeRaId
import scan.FenbeRaDraftSlot
import scan.InvitationCheckStatus
import scan.QuickFenbeRaSource
import scan.ScanMode

/**
 * Applies an UpdateFenbeRaUseCase operation to the invitation check status held in this slot and
 * to the cards' invite flags, keeping the two in step: the count and switch state of the slot and
 * the checkmarks on the cards.
 * - ADD_ALL: every card of the scan type is checked; the count is the number of quick cards not yet
 *   linked to a person (only those show the invite mark, and the OCR rows without a person are the
 *   ones whose flag is set) (QUICK), or of friend photo rows (SEQUENTIAL, QUICK_INTERNATIONAL).
 * - DELETE: the count goes down by one (never below zero; the switch goes off at zero); the card
 *   is unchecked when an id is given.
 * - DELETE_ALL: the status is cleared and every card of the scan type is unchecked.
 */
fun FenbeRaDraftSlot.update(
        operationType: UpdateFenbeRaUseCase.OperationType,
        cardScanType: ScanMode,
        cardId: Option<FenbeRaId>,
        quickFenbeRaStore: QuickFenbeRaSource,
        photoDataStore: PhotoDataStore,
        updateShouldInviteCardUseCase: CardScanStatusUseCase
) {
    when (operationType) {
        UpdateFenbeRaUseCase.OperationType.ADD_ALL -> {
            val size = when (cardScanType) {
                ScanMode.QUICK -> quickFenbeRaStore.count { !it.isLinked }
                ScanMode.SEQUENTIAL, ScanMode.QUICK_INTERNATIONAL ->
                    photoDataStore.listPhotosByCardKind(Card.CardKind.Friend).size
            }
            set(InvitationCheckStatus(size, true))
            updateShouldInviteCardUseCase.getSingle(None, true).blockingGet()
        }
        UpdateFenbeRaUseCase.OperationType.DELETE -> {
            val status = get()
            val count = maxOf(status.count - 1, 0)
            set(InvitationCheckStatus(count, if (count > 0) status.isSwitchActive else false))
            if (cardId is Some) {
                updateShouldInviteCardUseCase.getSingle(cardId, false).blockingGet()
            }
        }
        UpdateFenbeRaUseCase.OperationType.DELETE_ALL -> {
            clear()
            updateShouldInviteCardUseCase.getSingle(None, false).blockingGet()
        }
    }
}
