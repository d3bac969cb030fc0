/*
 * A two-argument use case whose work lives in CardActionCall, which is built from the optional
 * scan id, this instance and the flag. The call runs only on subscription, and its result is
 * dropped to Unit.
 */
package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import net.dorviria.domain.card.CardId
import core.option.Option
import net.dorviria.domain.friendCardScan.FenbeRaId
import ocr.OcrDataStore
import scan.ScanMode
import app.sqlite.PhotoDataStore

class CardScanStatusUseCase(
    private val dispatcher: ScreenStateDispatcher,
    val repository: dagger.Lazy<OcrDataStore>,
    val dao: dagger.Lazy<PhotoDataStore>,
    val cardScanType: ScanMode
) : TwoArgUseCase<Option<FenbeRaId>, Boolean, Unit> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    override fun getSingle(cardId: Option<FenbeRaId>, p2: Boolean): io.reactivex.rxjava3.core.Single<Unit> =
        io.reactivex.rxjava3.core.Single.fromCallable(CardActionCall(cardId, this, p2)).map {}
}
