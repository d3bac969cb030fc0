/*
 * Exchanges a code for a virtual card and turns the outcome into an exchange screen result.
 * receive already converts every error into a Failed result, so createExchange is called for
 * failures as well as successes.
 */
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
     * Runs createExchange after a receive: the received screen opens, or the failure's message
     * shows.
     */
    override fun getSingle(params: WelrerioVirtualCardRepository.ReceiveParams): Single<ExchangeResult> =
            receiver.receive(params)
                    .flatMap { tokenStore.createExchange(it) }
}
