package feed

import api.client.ApiProvider
import api.client.FeedApi
import app.dispatch5.ScreenUseCase
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.post.paging.PostFeed
import app.post.paging.PostFeedOrder
import app.ui.state.StateHolder
import io.reactivex.rxjava3.core.Single

/**
 * Load the next page in the feed.
 *
 * The server provides the cursor held by the [PostFeed] to access the next page.
 */
class PostFeedLoader(
    private val dispatcher: UseCaseDispatcher,
    private val apiProvider: ApiProvider<FeedApi>,
    private val feedRepository: PostFeed,
    private val feedSortOrderRepository: StateHolder,
    private val countryDependentSettings: KeyPackageSource,
) : ScreenUseCase {
    override val scope get() = dispatcher

    override fun getSingle(): Single<Unit> {
        // Skip the request while this use case is already running.
        if (dispatcher.pendingUseCases.contains(this)) {
            return Single.just(Unit)
        }
        // Each call asks the provider for an API instance.
        val api = apiProvider.get()
        // The cursor must be set before this runs, or the double-bang throws. Results are
        // appended, never replaced.
        return api.getFeed(
            countryDependentSettings.limitLoadNextFeedCount(),
            feedRepository.cursor!!,
            when (val sortOrder = feedSortOrderRepository.state) {
                // Plain delivery order sends no post id; the specified order sends that post's raw
                // id.
                PostFeedOrder.ByDeliveredAt -> null
                is PostFeedOrder.ByDeliveredAtAndSpecified -> sortOrder.id
            }?.rawValue,
        ).map { response ->
            feedRepository.loadFirst(response, feedSortOrderRepository.state)
        }
    }
}
