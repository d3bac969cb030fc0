package app.scroll

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.scroll3.ScrollState
import app.webview.MutableValue
import zb.s_2

/**
 * スクロール状態を保存するusecase
 */
class ScrollStateStore(
    override val dataStore: ScreenStateDispatcher,
    private val storage: MutableValue<ScrollState>
) : OneArgUseCase<ScrollState, Unit> {

    /**
     * Only the set call runs inside s_2.l, so the state is stored each time the returned value is
     * run, not when getSingle is called.
     */
    override fun getSingle(scrollState: ScrollState): s_2<Unit> = s_2.l {
        storage.set(scrollState)
    }
}
