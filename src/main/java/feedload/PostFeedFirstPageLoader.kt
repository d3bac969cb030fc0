package feedload

import api.client.ApiProvider
import api.client.FeedApi
import app.keystore.KeyPackageSource
import app.post.paging.PostFeed
import app.post.paging.PostFeedOrder
import app.ui.state.StateHolder
import io.reactivex.rxjava3.core.Completable

/**
 * The home feed's reload: keeps [order] as the feed order (feed.PostFeedLoader reads it for the
 * next pages), asks for the first page (reload page size, the order's post as "pickup_post") and
 * stores it through [feedRepository] (PostFeed.loadFirst: merged with the posts held, the cursor of
 * the next page kept). Nothing is stored when the request fails.
 */
class PostFeedFirstPageLoader(
    private val apiProvider: ApiProvider<FeedApi>,
    private val feedRepository: PostFeed,
    private val feedSortOrderRepository: StateHolder,
    private val countryDependentSettings: KeyPackageSource,
) : FeedLoader {
    override fun load(order: PostFeedOrder): Completable = Completable.defer {
        feedSortOrderRepository.state = order
        apiProvider.get().getFirstFeed(
            countryDependentSettings.limitReloadFeedCount(),
            when (order) {
                PostFeedOrder.ByDeliveredAt -> null
                is PostFeedOrder.ByDeliveredAtAndSpecified -> order.id.rawValue
            },
        ).doOnSuccess { response -> feedRepository.loadFirst(response, order) }
            .ignoreElement()
    }
}
