package recommendations

import io.reactivex.rxjava3.core.Completable

/**
 * This version's home shows no recommendation section: its list (HomeItemsAdapter) is the empty
 * area, the feed header and the feed posts. Recommended hiring requirements come as feed posts
 * (loaded with the feed, their requirements fetched when the post is bound), and people
 * recommendations belong to the contacts tab. Completes at once.
 */
object FeedRecommendationLoader : RecommendationLoader {
    override fun load(): Completable = Completable.complete()
}
