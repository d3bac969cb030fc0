package savephoto

import app.card.capture.CardPhotoRepository
import app.sqlite.CaptureMode
import net.dorviria.datasource.sqlite.Card

/**
 * Stores the card images cut out of one quick-scan shot as friend-card photo rows, one single-sided
 * row per image, each save dispatched through the screen dispatcher like any capture save. The rows
 * are marked SHOT: when the scanned cards are sent, the friend-card worker uploads each image for
 * OCR (with the quick scan's compression) and registers the card with its OCR id.
 */
class SavePicturesAsPhotoDatasWithExecutorUseCase(
    private val savePictureAsPhotoDataUseCase: CardPhotoRepository
) {
    fun execute(imagePaths: List<String>) {
        imagePaths.forEach { path ->
            savePictureAsPhotoDataUseCase.subscribeCapture(
                cardKind = Card.CardKind.Friend,
                captureSideSetting = CardPhotoRepository.CaptureSideSetting.SINGLE,
                imagePath = path,
                captureMode = CaptureMode.SHOT
            )
        }
    }
}
