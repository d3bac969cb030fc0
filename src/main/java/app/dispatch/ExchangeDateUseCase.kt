/*
 * Writes a chosen date into the DateSlot as a deferred Single that runs on the computation
 * scheduler.
 */
package app.dispatch

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import scan.DateSlot
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class ExchangeDateUseCase(
        override val scope: ScreenStateDispatcher,
        private val fenbeRaExchangeDateRepository: DateSlot
) : OneArgUseCase<Date, Unit> {

    /**
     * 名刺交換日をセットする。
     */
    override fun getSingle(arg: Date): Single<Unit> {
        // Nothing is written until subscription; SendFriendCardsUseCase later reads this slot as
        // the exchange date.
        return Single
                .fromCallable { fenbeRaExchangeDateRepository.set(arg) }
                .subscribeOn(Schedulers.computation())
    }

}
