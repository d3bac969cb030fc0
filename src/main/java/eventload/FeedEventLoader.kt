package eventload

import io.reactivex.rxjava3.core.Completable

/**
 * This version's home shows no event section: its list (HomeItemsAdapter) is the empty area, the
 * feed header and the feed posts; events appear only as feed posts (event shared / event liked),
 * which come with the feed. Completes at once.
 */
object FeedEventLoader : EventLoader {
    override fun load(): Completable = Completable.complete()
}
