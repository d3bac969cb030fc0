package app.feed4

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as CallableSingle
import io.reactivex.rxjava3.core.Single
import app.webview.ValueConsumer
import career.cards.ExpandState

class WelriNorPager(
    override val context: ScreenStateDispatcher,
    private val repository: ValueConsumer
) : OneArgUseCase<ExpandState, Unit> {

    /**
     * Only writes the expand state to repository; nothing is dispatched to context.
     */
    override fun getSingle(state: ExpandState): Single<out Unit> {
        return CallableSingle { repository.value = state }
    }

}
