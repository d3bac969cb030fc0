package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.TwoArgUseCase
import net.dorviria.domain.card.CardId
import ocr.OcrDataStore
import scan.ScanMode
import app.sqlite.PhotoDataStore

/**
 * The stores are held lazily, so they are created only when the status callable first uses them.
 */
class CardScanStatusUseCase(
    private val dispatcher: ScreenStateDispatcher,
    val repository: lb.a_2<OcrDataStore>,
    val dao: lb.a_2<PhotoDataStore>,
    val cardScanType: ScanMode
) : TwoArgUseCase<CardId, Boolean, CardScanStatus> {

    override val scope: ScreenStateDispatcher get() = dispatcher

    /**
     * Deferred until subscription; the boolean goes to the callable unchanged.
     */
    override fun getSingle(cardId: CardId, p2: Boolean): io.reactivex.rxjava3.core.Single<CardScanStatus> =
        io.reactivex.rxjava3.core.Single.fromCallable(CardScanStatusCallable(cardId, this, p2))
}
