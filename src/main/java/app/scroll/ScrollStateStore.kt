package app.scroll

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.scroll3.ScrollState
import app.webview.MutableValue
import io.reactivex.rxjava3.core.Single

/**
 * スクロール状態を保存するusecase
 */
class ScrollStateStore(
    override val scope: ScreenStateDispatcher,
    private val storage: MutableValue<ScrollState>
) : OneArgUseCase<ScrollState, Unit> {

    /**
     * Only the set call runs inside Single.fromCallable, so the state is stored each time the returned value is
     * run, not when getSingle is called.
     */
    override fun getSingle(scrollState: ScrollState): Single<Unit> = Single.fromCallable {
        storage.accept(scrollState)
    }
}
