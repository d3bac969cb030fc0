/*
 * Keeps at most one pending exchange action for a shared stream.
 */
package app.storage.status

import welrerio.exchange.ExchangeAction
import welrerio.exchange.ExchangeView
import app.rx.dispatch.mapNotNull
import com.jakewharton.rxrelay3.PublishRelay
import core.option.toOption
import io.reactivex.rxjava3.core.Observable

/**
 * 復元処理の状態を保持する
 */
class RestoreStateHolder : ExchangeView {
    /**
     * With no subscriber, a later dispatch overwrites an undelivered one; an action dispatched
     * before the first subscription arrives through the starting Unit.
     */
    var state: ExchangeAction? = null

    private val stateSubject: PublishRelay<Unit> = PublishRelay.create()

    // Emits the pending state once per dispatch and clears it after delivery
    private val stateStream: Observable<ExchangeAction> = stateSubject
        .startWithItem(Unit)
        .map { state.toOption() }
        .doOnNext { state = null }
        .mapNotNull { it.getOrNull() }
        .share()

    /**
     * state is set before the relay fires because the stream reads it synchronously on each
     * signal.
     */
    override fun dispatch(action: ExchangeAction) {
        state = action
        stateSubject.accept(Unit)
    }

    override fun actions(): Observable<ExchangeAction> {
        return stateStream
    }
}
