package app.dispatch

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.scan.FenbeRaExchangeDateRepository
import io.reactivex.rxjava3.core.Single
import app.scheduling.Schedulers
import java.util.Date

class ExchangeDateUseCase(
        override val scope: UseCaseDispatcher,
        private val fenbeRaExchangeDateRepository: FenbeRaExchangeDateRepository
) : OneArgUseCase<Date, Unit> {

    /**
     * 名刺交換日をセットする。
     */
    override fun getSingle(arg: Date): Single<Unit> {
        // Runs the store on the computation scheduler; the Single emits Unit once the date is set.
        return Single
                .fromCallable { fenbeRaExchangeDateRepository.set(arg) }
                .subscribeOn(Schedulers.computation())
    }

}
