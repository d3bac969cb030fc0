package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import functions.ScanMappers
import net.dorviria.domain.friendCardScan.FenbeRaId
import ocr.OcrDataStore
import app.sqlite.PhotoDataStore

/**
 * Saves a scanned card; the success step uses mode 2 on the id.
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
        val withSuccess = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(single, com.google.firebase.crashlytics.a_2(this, 2))
        // The result is mapped to Unit, so callers see only completion or error.
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(withSuccess, ScanMappers.RESULT)
    }
}
