package app.cache.welrerio

import app.dispatch5.OneArgUseCase
import app.dispatch5.UseCaseDispatcher
import welrerio.exchange.ExchangeResult
import welrerio.exchange.ExchangeView
import io.reactivex.rxjava3.core.Single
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
    override fun getSingle(params: WelrerioVirtualCardRepository.ReceiveParams): Single<ExchangeResult> =
            receiver.receive(params)
                    .h { tokenStore.createExchange(it) }
                    .n { ExchangeResult.Success }
}
