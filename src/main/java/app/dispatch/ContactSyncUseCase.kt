/*
 * Wipes the locally held friend-card scan data: friend photos, every OCR row, and the date, label,
 * memo and draft slots. The steps run in order on the io scheduler once subscribed. If one step
 * throws, the Single fails and the later stores are left as they were.
 */
package app.dispatch

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import net.dorviria.datasource.sqlite.Card
import ocr.OcrDataStore
import scan.DateSlot
import scan.LabelSelection
import scan.MemoDraftSlot
import scan.MemoDraftStore
import scan.FenbeRaDraftSlot
import app.sqlite.PhotoDataStore

class ContactSyncUseCase (
    override val scope: ScreenStateDispatcher,
    val contactRepository: OcrDataStore,
    val contactLocalSource: DateSlot,
    val contactRemoteSource: LabelSelection,
    val friendRepository: MemoDraftSlot,
    val labelRepository: MemoDraftStore,
    val settingsRepository: FenbeRaDraftSlot,
    val personDao: PhotoDataStore

) : SingleUseCase<Unit> {

    override fun getSingle(): io.reactivex.rxjava3.core.Single<Unit> {
        val single = io.reactivex.rxjava3.core.Single.just(Unit).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val flatMapped = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess(single) {
            personDao.deletePhotosByCardKind(Card.CardKind.Friend)
            contactRepository.deleteAll()
            contactLocalSource.reset()
            contactRemoteSource.clear()
            friendRepository.clear()
            labelRepository.clear()
            settingsRepository.clear()
        }
        // The success value is replaced by Unit, so callers see only completion or the first
        // error.
        return io.reactivex.rxjava3.internal.operators.single.SingleMap(flatMapped) { Unit }
    }
}
