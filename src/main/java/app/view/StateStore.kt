package app.view

import app.cytatia.Exchanged as ExchangeMessage
import app.cytatia.ExchangeMessageChannel
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import io.reactivex.rxjava3.core.Observable as Observable2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle as DoOnLifecycleObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as HideObservable
import com.jakewharton.rxrelay3.PublishRelay

class StateStore : ExchangeMessageChannel {

    private val events = PublishRelay.create<ExchangeMessage>()

    // 購読の開始と破棄に合わせて ready を切り替える
    val state: Observable2<ExchangeMessage> = HideObservable(
        DoOnLifecycleObservable(
            DoOnLifecycleObservable(events, { ready = true }, RxFunctions.EMPTY_ACTION),
            RxFunctions.emptyConsumer(),
            { ready = false },
        ).share()
    )

    /**
     * isReady reads this, so senders can tell whether anyone is observing. Messages sent while no
     * one is subscribed are not kept.
     */
    var ready = false

    override fun send(message: ExchangeMessage) {
        events.accept(message)
    }

    override fun isReady(): Boolean {
        return ready
    }

    override fun observe(): Observable2<ExchangeMessage> {
        return state
    }
}
