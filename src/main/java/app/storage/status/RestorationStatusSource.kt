/*
 * Maps stored exchange state to a restoration status, both on demand and as changes.
 */
package app.storage.status

import welrerio.exchange.ExchangeState
import app.exchange.RestorationStatus
import app.rx.dispatch.stateChanges
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class RestorationStatusSource(private val storage: ValueSource<ExchangeState>) :
    ValueSource<RestorationStatus> {

    /**
     * FAILED and NONE both give ACTIVE; because there is no else branch, a new ExchangeState value
     * must be mapped here before this compiles.
     */
    override fun getValue(): RestorationStatus = when (storage.getValue()) {
        ExchangeState.SUCCESS -> RestorationStatus.FINISHED
        ExchangeState.IMPOSSIBLE_TO_RETURNED -> RestorationStatus.INACTIVE
        ExchangeState.FAILED -> RestorationStatus.ACTIVE
        ExchangeState.NONE -> RestorationStatus.ACTIVE
        ExchangeState.IN_PROGRESS -> RestorationStatus.PROGRESS
    }

    override fun observeChanges(): Observable<RestorationStatus> {
        // Each upstream change re-reads storage and repeats are dropped, so FAILED followed by
        // NONE emits ACTIVE once.
        return storage.observeChanges()
            .map { getValue() }
            .startWithItem(getValue())
            .distinctUntilChanged()
            .stateChanges()
    }
}
