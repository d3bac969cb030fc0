package app.feed.post

import adload.AdLoader
import app.dispatch5.ScreenStateDispatcher
import app.dispatch5.OneArgUseCase
import eventload.EventLoader
import feedload.FeedLoader
import feedparts.FooterLoader
import feedparts.HeaderLoader
import hc.q_2
import net.dorviria.domain.post.PostId
import recommendations.RecommendationLoader
import timeline.FeedScope
import io.reactivex.rxjava3.core.Single
/**
 * Reloads every feed section at once, optionally scoped to one post.
 */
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
        // A null postId loads the whole feed; otherwise only that post, so the !! cannot fail.
        val observables = listOf(
                feedLoader.load(FeedScope.All.takeIf { postId == null }
                        ?: FeedScope.Post(postId!!)),
                headerLoader.load(),
                footerLoader.load(),
                recommendationLoader.load(),
                eventLoader.load(),
                adLoader.load(true)
        )
        // All loads run concurrently with no limit on concurrency, and errors are delayed until
        // every load ends.
        val single = q_2(observables).f(dc.a_2.a, true, Int.MAX_VALUE).i()
        return single
    }
}
