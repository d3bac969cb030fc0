/*
 * Loads the feed screen: getSingle starts the feed, header, footer, recommendation, event and ad
 * loads together and emits Unit once all six complete.
 */
package app.feed.post

import adload.AdLoader
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import eventload.EventLoader
import feedload.FeedLoader
import feedparts.FooterLoader
import feedparts.HeaderLoader
import io.reactivex.rxjava3.core.Flowable
import net.dorviria.domain.post.PostId
import recommendations.RecommendationLoader
import app.post.paging.PostFeedOrder
import io.reactivex.rxjava3.core.Single
class PostIdStateUseCase(
    override val scope: ScreenStateDispatcher,
    val feedLoader: FeedLoader,
    val headerLoader: HeaderLoader,
    val footerLoader: FooterLoader,
    val recommendationLoader: RecommendationLoader,
    val eventLoader: EventLoader,
    val adLoader: AdLoader
) : OneArgUseCase<PostId?, Unit> {
    override fun getSingle(postId: PostId?): Single<Unit> {
        // A null postId loads the feed in delivery order; otherwise with that post first, so the !! cannot fail.
        val observables = listOf(
                feedLoader.load(PostFeedOrder.ByDeliveredAt.takeIf { postId == null }
                        ?: PostFeedOrder.ByDeliveredAtAndSpecified(postId!!)),
                headerLoader.load(),
                footerLoader.load(),
                recommendationLoader.load(),
                eventLoader.load(),
                adLoader.load(true)
        )
        // flatMapCompletable with delayErrors true and maxConcurrency Int.MAX_VALUE subscribes to
        // all six at once and waits for every one; if any fail, the error is raised only after the
        // rest finish, so one failed load never cancels the others.
        return Flowable.fromIterable(observables).flatMapCompletable({ it }, true, Int.MAX_VALUE).toSingleDefault(Unit)
    }
}
