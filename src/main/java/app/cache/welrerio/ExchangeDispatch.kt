package app.cache.welrerio

import io.reactivex.rxjava3.core.Single
import welrerio.exchange.ExchangeAction
import welrerio.exchange.ExchangeResult
import welrerio.exchange.ExchangeView

/**
 * Hands a receive result to the view: a received card opens the received screen (with its token,
 * so the card can be returned from there), a failure shows its message. Emits the result again.
 */
fun ExchangeView.createExchange(result: ExchangeResult): Single<ExchangeResult> =
        Single.fromCallable {
            dispatch(
                    when (result) {
                        is ExchangeResult.Success -> ExchangeAction.GotoReceived(
                                result.personId, result.personKind, result.tokenId, result.welrerioVirtualCard)
                        is ExchangeResult.Failed -> ExchangeAction.ShowError(result.message)
                    }
            )
            result
        }

/**
 * Receive-and-return: a received card is returned at once (the own card goes back through the
 * token), then the returned screen opens (no token: nothing is left to return). A failed receive
 * shows its message. Emits the result again.
 */
fun ExchangeView.createReturnedExchange(
        result: ExchangeResult,
        repository: WelrerioVirtualCardRepository
): Single<ExchangeResult> = when (result) {
    is ExchangeResult.Success -> repository.delete(result.tokenId).map {
        dispatch(ExchangeAction.GotoReturned(result.personId, result.personKind, result.welrerioVirtualCard))
        result
    }
    is ExchangeResult.Failed -> createExchange(result)
}
