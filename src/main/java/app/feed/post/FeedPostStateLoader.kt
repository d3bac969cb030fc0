package app.feed.post

import app.dispatch.DispatchingCallback
import dispatch.NoArgUseCase
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as l_2
import badge.FeedPostStateRepository
import io.reactivex.rxjava3.core.Single
/**
 * Loads feed post state from the repository as a use case with no input.
 */
class FeedPostStateLoader(
    override val dispatchingCallback: DispatchingCallback,
    val feedPostStateRepository: FeedPostStateRepository
) : NoArgUseCase<Unit> {

    override val single: Single<Unit>
        get() {
            // The loading work is deferred, so it runs when the single is subscribed, not when the
            // getter is read.
            val observable = l_2(mg.d_2(this, 2))
            val single = observable
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

            return single
        }
}
