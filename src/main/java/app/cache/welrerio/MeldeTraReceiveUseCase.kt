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
     * Receive and return: a received card is returned at once and the returned screen opens
     * (createReturnedExchange); a failure shows its message.
     */
    override fun getSingle(params: WelrerioVirtualCardRepository.ReceiveParams): Single<ExchangeResult> =
            receiver.receive(params)
                    .flatMap { tokenStore.createReturnedExchange(it, receiver) }
}
