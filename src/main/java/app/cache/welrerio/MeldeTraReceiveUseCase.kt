package app.cache.welrerio

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import welrerio.exchange.ExchangeResult
import welrerio.exchange.ExchangeView
import io.reactivex.rxjava3.core.Single
class MeldeTraReceiveUseCase(
        sourceFactory: UseCaseDispatcher,
        val receiver: WelrerioVirtualCardRepository,
        val tokenStore: ExchangeView
) : OneArgUseCase<WelrerioVirtualCardRepository.ReceiveParams, ExchangeResult> {

    override val scope = sourceFactory

    /**
     * A receive result is passed into createExchange, and its single replaces the receive result.
     */
    override fun getSingle(params: WelrerioVirtualCardRepository.ReceiveParams): Single<ExchangeResult> =
            receiver.receive(params)
                    .j { tokenStore.createExchange(it) }
}
