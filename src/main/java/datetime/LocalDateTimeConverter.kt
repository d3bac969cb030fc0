package datetime

import career.cards.LastUpdatedClock
import java.time.LocalDateTime
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

class LocalDateTimeConverter(
    override val scope: UseCaseDispatcher,
    @JvmField val zone: LastUpdatedClock
) : OneArgUseCase<LocalDateTime, Unit> {

    /**
     * Updates the clock with the given time when subscribed, on the io
     * scheduler.
     */
    override fun getSingle(parameter: LocalDateTime): Single<Unit> = SingleFromCallable(java.util.concurrent.Callable { zone.setLastUpdated(parameter) })
        .subscribeOn(Schedulers.io())

    /**
     * Records [time] as the last update; null forgets the recorded time (on the io scheduler too).
     */
    fun executeWith(time: LocalDateTime?): io.reactivex.rxjava3.disposables.Disposable =
        if (time != null) execute(time)
        else scope.dispatch(
            useCase = this,
            single = Single.fromCallable { zone.clear() }.subscribeOn(Schedulers.io())
        )
}
