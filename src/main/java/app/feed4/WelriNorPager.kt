package app.feed4

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.rx.CallableSingle
import app.rx.Single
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
