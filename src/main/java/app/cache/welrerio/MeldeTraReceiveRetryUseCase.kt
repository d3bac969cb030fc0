package app.cache.welrerio

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import welrerio.exchange.ExchangeResult
import welrerio.exchange.ExchangeView
import zb.s_2

class MeldeTraReceiveRetryUseCase(
        sourceFactory: UseCaseDispatcher,
        val tokenStore: ExchangeView,
        val receiver: WelrerioVirtualCardRepository
) : OneArgUseCase<WelrerioVirtualCardRepository.ReceiveParams, ExchangeResult> {

    override val scope = sourceFactory

    /**
     * Runs createExchange after a receive and then always reports Success, whatever that step
     * returned.
     */
    override fun getSingle(params: WelrerioVirtualCardRepository.ReceiveParams): s_2<ExchangeResult> =
            receiver.receive(params)
                    .h { tokenStore.createExchange(it) }
                    .n { ExchangeResult.Success }
}
