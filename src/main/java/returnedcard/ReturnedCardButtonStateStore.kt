package returnedcard

import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable
import returncard.ReturnedCardButtonState
import welrerio.exchange.ExchangeState

/**
 * The return button's state, read from the exchange state of the received virtual card. A failed
 * return leaves the button ready, so the user can try again.
 */
class ReturnedCardButtonStateStore(
    private val storage: ValueSource<ExchangeState>,
) : ValueSource<ReturnedCardButtonState> {

    override fun getValue(): ReturnedCardButtonState = toButtonState(storage.getValue())

    override fun observeChanges(): Observable<ReturnedCardButtonState> =
        storage.observeChanges().map(::toButtonState)

    private fun toButtonState(state: ExchangeState): ReturnedCardButtonState = when (state) {
        ExchangeState.IN_PROGRESS -> ReturnedCardButtonState.PROGRESS
        ExchangeState.SUCCESS -> ReturnedCardButtonState.RETURNED
        ExchangeState.IMPOSSIBLE_TO_RETURNED -> ReturnedCardButtonState.IMPOSSIBLE
        else -> ReturnedCardButtonState.NOT_YET
    }
}
