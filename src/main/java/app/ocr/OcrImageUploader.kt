package app.ocr

import android.graphics.Bitmap
import app.model.Session
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.profile.image.ImageUploadUseCase
import io.reactivex.rxjava3.core.Single
class OcrImageUploader(
    override val scope: UseCaseDispatcher,
    val uploader: ImageUploadUseCase,
    val repository: OcrCardResultRepository,
) : TwoArgUseCase<String, Bitmap, Unit> {

    override fun getSingle(imageFilePath: String, bitmap: Bitmap): Single<Unit> {
        // The third argument is passed as true (a quick scan's compression); the stored OCR result is
        // then checked for a link to a known person (the answer is stored on it).
        return uploader.getSingle(imageFilePath, bitmap, true)
            .flatMap { result: Session ->
                // A failed upload comes back as a local placeholder (isVerified), which the server
                // does not know: there is nothing to check for it.
                if (result.isVerified) Single.just(Unit) else repository.fetchCardResult(result.userId)
            }
    }
}
