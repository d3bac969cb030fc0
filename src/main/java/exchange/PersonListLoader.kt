/*
 * Wraps a reset of the online exchange status listener in a Single that emits Unit once the reset
 * has run at subscription.
 */
package exchange

import app.cytatia.OnlineExchangeStatusListener
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import kotlin.Unit
import io.reactivex.rxjava3.core.Single

class PersonListLoader(
    override val scope: ScreenStateDispatcher,
    private val personRepository: OnlineExchangeStatusListener
) : SingleUseCase<Unit> {

    override fun getSingle(): Single<Unit> {
        return Single.fromCallable { personRepository.reset() }
    }
}
