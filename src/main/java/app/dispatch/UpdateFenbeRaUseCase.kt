/*
 * Applies an add-all, delete or delete-all operation to the FenbeRa draft slot, for a scan mode
 * and an optional card ID. getSingle passes every argument to FenbeRaDraftSlot.update, together
 * with the objects obtained from both providers and the CardScanStatusUseCase. The call runs
 * inside one callable on the computation scheduler, and its result is replaced by Unit.
 */
package app.dispatch

import core.option.Option
import app.dispatch5.ThreeArgUseCase
import app.dispatch5.UseCaseDispatcher
import scan.ScanMode as CardScanType
import scan.QuickFenbeRaSource as QuickFenbeRaStore
import scan.FenbeRaDraftSlot as FenbeRaRepository
import app.dispatch.CardScanStatusUseCase as UpdateShouldInviteCardUseCase
import app.sqlite.PhotoDataStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import net.dorviria.domain.friendCardScan.FenbeRaId

class UpdateFenbeRaUseCase(
        override val scope: UseCaseDispatcher,
        private val quickFenbeRaStore: Provider<QuickFenbeRaStore>,
        private val updateShouldInviteCardUseCase: UpdateShouldInviteCardUseCase,
        private val photoDataRepository: Provider<PhotoDataStore>,
        private val repository: FenbeRaRepository
) : ThreeArgUseCase<UpdateFenbeRaUseCase.OperationType, CardScanType, Option<FenbeRaId>, Unit> {

    override fun getSingle(
            operationType: OperationType,
            cardScanType: CardScanType,
            cardId: Option<FenbeRaId>
    ): Single<Unit> {
        return Single
                .fromCallable {
                    repository.update(
                            operationType,
                            cardScanType,
                            cardId,
                            quickFenbeRaStore.get(),
                            photoDataRepository.get(),
                            updateShouldInviteCardUseCase
                    )
                }
                .map {}
                .subscribeOn(Schedulers.computation())
    }

    enum class OperationType {
        ADD_ALL, DELETE, DELETE_ALL
    }

}
