package app.action3

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import ocr2.OCRResult
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single

class OcrResultHandler(
    override val scope: ScreenStateDispatcher,
    val repository: AppPreferences
) : OneArgUseCase<OCRResult, Unit> {

    override fun getSingle(ocrResult: OCRResult): Single<Unit> {
        val callable = java.util.concurrent.Callable { repository.setOcrResult(ocrResult) }
        // The result is stored through a callable on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io(), and the returned
        // value is ignored.
        return Single.fromCallable(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
