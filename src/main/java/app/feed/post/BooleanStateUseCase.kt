package app.feed.post

import app.dispatch.DispatchingCallback
import app.dispatch5.OneArgUseCase
import flags.BooleanStore
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as l_2
import io.reactivex.rxjava3.core.Single
/**
 * Use case that takes a Boolean and may yield null.
 */
class BooleanStateUseCase(
    override val dispatchingCallback: DispatchingCallback,
    val booleanStore: BooleanStore
) : OneArgUseCase<Boolean, Boolean?> {
    override fun executeBlocking(input: Boolean): Single<Boolean?> {
        // Deferred, so the store is only touched on subscription.
        val observable = l_2(ak.c_2(this, input))
        val single = observable
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

        return single
    }
}
