package app.action3

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import ocr2.OcrResult
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single as s_2

internal class OcrResultHandler(
    override val scope: ScreenStateDispatcher,
    val repository: AppPreferences
) : OneArgUseCase<OcrResult, Unit> {

    override fun getSingle(ocrResult: OcrResult): s_2<*> {
        val callable = q2.l_2(this, ocrResult, 2)
        // The result is stored through a callable on the scheduler io.reactivex.rxjava3.schedulers.Schedulers.io(), and the returned
        // value is ignored.
        return lc.a_2(callable).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
    }
}
