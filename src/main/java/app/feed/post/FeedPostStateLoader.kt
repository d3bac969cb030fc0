package app.feed.post

import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.ScreenUseCase
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import badge.FeedPostStateRepository
import io.reactivex.rxjava3.core.Single
/**
 * Clears the repository's new-feed-post flag (the home screen's "new posts" button), as a use case
 * with no input.
 */
class FeedPostStateLoader(
    override val scope: ScreenStateDispatcher,
    val feedPostStateRepository: FeedPostStateRepository
) : ScreenUseCase {

    override fun getSingle(): Single<Unit> {
            // The work is deferred, so it runs when the single is subscribed, not when getSingle is
            // called.
            val observable = SingleFromCallable<Unit> { feedPostStateRepository.update(false) }
            val single = observable
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

            return single
        }
}
