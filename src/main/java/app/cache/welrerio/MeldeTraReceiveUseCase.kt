package app.cache.welrerio

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import welrerio.exchange.ExchangeResult
import welrerio.exchange.ExchangeView
import zb.s_2

class MeldeTraReceiveUseCase(
        sourceFactory: UseCaseDispatcher,
        val receiver: WelrerioVirtualCardRepository,
        val tokenStore: ExchangeView
) : OneArgUseCase<WelrerioVirtualCardRepository.ReceiveParams, ExchangeResult> {

    override val scope = sourceFactory

    /**
     * A receive result is passed into createExchange, and its single replaces the receive result.
     */
    override fun getSingle(params: WelrerioVirtualCardRepository.ReceiveParams): s_2<ExchangeResult> =
            receiver.receive(params)
                    .j { tokenStore.createExchange(it) }
}
