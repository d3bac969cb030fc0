package feedload

import app.post.paging.PostFeedOrder
import io.reactivex.rxjava3.core.Completable

/**
 * Reloads the home feed's posts from the first page (app.feed.post.PostIdStateUseCase runs it with the other home
 * sections): the whole feed in delivery order, or with one post put first ([PostFeedOrder.ByDeliveredAtAndSpecified],
 * the post a notification opened the home screen on). feed.LinkablePostFeedLoader does this load for the feed
 * screen (first page with the order's post as "pickup_post", stored through app.post.paging.PostFeed); the graph
 * that builds the home screen supplies the implementation.
 */
interface FeedLoader {
    fun load(order: PostFeedOrder): Completable
}
