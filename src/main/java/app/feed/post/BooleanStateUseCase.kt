package app.feed.post

import app.dispatch.DispatchingCallback
import app.dispatch5.OneArgUseCase
import flags.BooleanStore
import lc.l_2
import zb.s_2

/**
 * Use case that takes a Boolean and may yield null.
 */
class BooleanStateUseCase(
    override val dispatchingCallback: DispatchingCallback,
    val booleanStore: BooleanStore
) : OneArgUseCase<Boolean, Boolean?> {
    override fun executeBlocking(input: Boolean): s_2<Boolean?> {
        // Deferred, so the store is only touched on subscription.
        val observable = l_2(ak.c_2(this, input))
        val single = observable
                .v(vc.a_2.c)

        return single
    }
}
