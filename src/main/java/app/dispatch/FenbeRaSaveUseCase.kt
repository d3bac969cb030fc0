package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import core.option.None
import net.dorviria.domain.friendCardScan.FenbeRaId
import ocr.OcrDataStore
import app.sqlite.PhotoDataStore

/**
 * Deletes a scanned card and keeps the invitation count in step (see delete).
 */
class FenbeRaSaveUseCase (
    override val scope: ScreenStateDispatcher,
    val contactRepository: OcrDataStore,
    val fenbeRaDao: PhotoDataStore,
    val fenbeRaMapper: UpdateFenbeRaUseCase
) : OneArgUseCase<FenbeRaId, Unit> {

    override fun getSingle(fenbeRaId: FenbeRaId): io.reactivex.rxjava3.core.Single<Unit> {
        // Switching schedulers first puts the success step on that scheduler, not on the caller's
        // thread.
        val single = io.reactivex.rxjava3.core.Single.just(fenbeRaId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val withSuccess = single.flatMap { delete(it) }
        // The result is mapped to Unit, so callers see only completion or error.
        return withSuccess.map {}
    }

    /**
     * Deletes the scanned card (an OCR row for a quick scan, a photo row for a sequential scan).
     * The card's invite flag is read before the delete, since the row is gone afterwards: a card
     * that was counted for invitation (a quick card with no person yet, or a photo, whose invite
     * flag is on) takes one off the invitation count through the update use case.
     */
    private fun delete(fenbeRaId: FenbeRaId): io.reactivex.rxjava3.core.Single<Unit> {
        return when (fenbeRaId) {
            is net.dorviria.domain.friendCardScan.OcrId -> {
                val ocrCard = contactRepository.find(fenbeRaId)!!
                val counted = ocrCard.profile == null && ocrCard.isActive
                contactRepository.deleteOcr(fenbeRaId)
                if (counted) {
                    fenbeRaMapper.getSingle(UpdateFenbeRaUseCase.OperationType.DELETE, scan.ScanMode.QUICK, None)
                } else {
                    io.reactivex.rxjava3.core.Single.just(Unit)
                }
            }
            is net.dorviria.domain.friendCardScan.PhotoId -> {
                val photoCard = fenbeRaDao.findPhoto(fenbeRaId)!!
                val counted = photoCard.shouldInvite
                fenbeRaDao.deletePhoto(fenbeRaId)
                if (counted) {
                    fenbeRaMapper.getSingle(UpdateFenbeRaUseCase.OperationType.DELETE, scan.ScanMode.SEQUENTIAL, None)
                } else {
                    io.reactivex.rxjava3.core.Single.just(Unit)
                }
            }
        }
    }
}
