package app.ocr

import android.graphics.Bitmap
import app.card.edit.DispatchAdapter
import app.dispatch5.TwoArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.profile.image.ImageUploadUseCase
import io.reactivex.rxjava3.core.Single as SingleResult
class OcrImageUploader(
    override val scope: UseCaseDispatcher,
    val uploader: ImageUploadUseCase,
    val repository: OcrCardResultRepository,
) : TwoArgUseCase<String, Bitmap, Unit> {

    override fun getSingle(imageFilePath: String, bitmap: Bitmap): SingleResult<Unit> {
        // The third argument is passed as true; each result is then mapped through DispatchAdapter
        // with selector 11.
        return uploader.uploadImage(imageFilePath, bitmap, true)
            .map(DispatchAdapter(this, 11))
    }
}
