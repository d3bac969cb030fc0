/*
 * Reloads the first page of the post feed together with the "linkable_feed" config. Both requests
 * run in parallel through zip. Only when both succeed is the feed replaced and the linkable status
 * updated. If either request fails, the whole Single fails and neither store is touched.
 */
package feed

import api.client.ApiProvider
import api.client.ConfigApi
import api.client.FeedApi
import app.dispatch5.UseCaseDispatcher
import app.keystore.KeyPackageSource
import app.post.paging.PostFeed
import app.post.paging.PostFeedOrder
import io.reactivex.rxjava3.core.Single.zip as zipSingles
import app.ui.state.StateHolder
import eventpreview2.PreviewStatusStore
import io.reactivex.rxjava3.core.Single

class LinkablePostFeedLoader(
    override val scope: UseCaseDispatcher,
    private val configProvider: ApiProvider<ConfigApi>,
    private val apiProvider: ApiProvider<FeedApi>,
    private val feedRepository: PostFeed,
    private val feedSortOrderRepository: StateHolder,
    private val linkableRepository: PreviewStatusStore,
    keyValueStore: KeyPackageSource,
) : PostFeedRequest {
    /**
     * The limit is read once, at construction, so later changes to the stored limit don't apply to
     * this loader.
     */
    private val pageSize = keyValueStore.limitReloadFeedCount()
    override fun getSingle(): Single<Unit> {
        val api = apiProvider.get()
        return zipSingles(
            api.getFeed(
                pageSize,
                null,
                when (val sortOrder = feedSortOrderRepository.state) {
                    // Delivered-at order sends no post id, while a specified order sends that
                    // post's raw id.
                    PostFeedOrder.ByDeliveredAt -> null
                    is PostFeedOrder.ByDeliveredAtAndSpecified -> sortOrder.postId
                }?.rawValue,
            ),
            configProvider.get().fetch("linkable_feed"),
        ) { feed, linkable -> feed to linkable }
            .doOnSuccess { (feed, linkable) ->
                feedRepository.replace(feed)
                linkableRepository.update(linkable)
            }
            .map { Unit }
    }
}
