/*
 * Message channel backed by a PublishRelay: send pushes into the relay, and observe returns one
 * shared stream whose subscription lifecycle drives the ready flag.
 */
package app.view

import app.cytatia.Exchanged as ExchangeMessage
import app.cytatia.ExchangeMessageChannel
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import com.jakewharton.rxrelay3.PublishRelay

class StateStore : ExchangeMessageChannel {

    private val events = PublishRelay.create<ExchangeMessage>()

    // 購読の開始と破棄に合わせて ready を切り替える
    val state: Observable<ExchangeMessage> = ObservableHide(
        ObservableDoOnLifecycle(
            ObservableDoOnLifecycle(events, { ready = true }, Functions.EMPTY_ACTION),
            Functions.emptyConsumer(),
            { ready = false },
        ).share()
    )

    /**
     * The hooks sit around share(), so ready turns true on the first subscriber and false when the
     * last one disposes. Messages sent while nobody observes are lost.
     */
    var ready = false

    override fun send(message: ExchangeMessage) {
        events.accept(message)
    }

    override fun isReady(): Boolean {
        return ready
    }

    override fun observe(): Observable<ExchangeMessage> {
        return state
    }
}
