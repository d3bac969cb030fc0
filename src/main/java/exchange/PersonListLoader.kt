package exchange

import app.cytatia.OnlineExchangeStatusListener
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import hd.Unit
import zb.Single

class PersonListLoader(
    override val scope: ScreenStateDispatcher,
    private val personRepository: OnlineExchangeStatusListener
) : SingleUseCase<Unit> {

    /**
     * Marks registration only when the Single is subscribed.
     */
    override fun getSingle(): Single<Unit> {
        return Single.l { personRepository.setRegistered() }
    }
}
