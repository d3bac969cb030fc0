package badge

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the feed has posts the user has not seen yet: set when the unread counts report a feed
 * unread, cleared when the user scrolls the home feed or taps the "new posts" button. Held in
 * memory, starting with no new posts.
 */
class FeedPostStateRepository {
    private val hasNewFeedPostRelay = BehaviorRelay.createDefault(false)

    val hasNewFeedPost: Boolean
        get() = hasNewFeedPostRelay.value ?: false

    fun update(hasNewFeedPost: Boolean) = hasNewFeedPostRelay.accept(hasNewFeedPost)

    /** The current flag first, then every change. */
    fun observeChanges(): Observable<Boolean> = hasNewFeedPostRelay.distinctUntilChanged()
}
