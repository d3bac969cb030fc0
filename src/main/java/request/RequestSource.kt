package request

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.SingleUseCase
import scan.LabelSelection
import zb.s_2

class RequestSource(
    override val scope: ScreenStateDispatcher,
    val scheduler: LabelSelection,
) : SingleUseCase<Unit> {

    /**
     * The Single runs clear() only when it is subscribed to, not when getSingle is called.
     */
    override fun getSingle(): s_2<Unit> {
        return s_2.l { scheduler.clear() }
    }
}
