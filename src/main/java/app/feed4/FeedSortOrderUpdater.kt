/*
 * Stores a new feed sort order in the state holder each time the returned Single is subscribed.
 * Building the Single alone writes nothing, and an exception thrown by the write reaches the
 * subscriber.
 */
package app.feed4

import app.dispatch5.OneArgUseCase
import app.dispatch5.ScreenStateDispatcher
import app.post.paging.PostFeedOrder
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.core.Single
import app.ui.state.StateHolder

class FeedSortOrderUpdater(
    override val scope: ScreenStateDispatcher,
    private val feedSortOrderRepository: StateHolder
) : OneArgUseCase<PostFeedOrder, Unit> {

    override fun getSingle(sortOrder: PostFeedOrder): Single<Unit> {
        return SingleFromCallable { feedSortOrderRepository.state = sortOrder }
    }

}
