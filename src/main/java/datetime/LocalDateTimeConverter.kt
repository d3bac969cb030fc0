package datetime

import career.cards.LastUpdatedClock
import app.dispatch.DispatchCallable
import java.time.LocalDateTime
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as l_2
import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import app.scheduling.a_2
import io.reactivex.rxjava3.core.Single as s_2

class LocalDateTimeConverter(
    override val scope: UseCaseDispatcher,
    val zone: LastUpdatedClock
) : OneArgUseCase {

    /**
     * The parameter must be a LocalDateTime, or the cast throws ClassCastException before anything
     * is dispatched.
     */
    override fun getSingle(parameter: Any): s_2<*> = l_2(DispatchCallable(this, parameter as LocalDateTime, 2))
        .v(a_2.c)
}
