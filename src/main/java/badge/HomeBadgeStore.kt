package badge

import io.reactivex.rxjava3.core.Observable

/**
 * The home tab's badge state: the stored unread counts together with the new-feed-post flag.
 */
class HomeBadgeStore(
    private val unreadBadgeCounts: UnreadBadgeCountsSource,
    private val feedPostState: FeedPostStateRepository,
) {
    private val mapper = HomeBadgeRepositoryImpl()

    /** The current badge first, then a new one whenever the counts or the flag change. */
    fun getLiveData(): Observable<HomeBadge> = Observable.combineLatest(
        unreadBadgeCounts.observeChanges().startWithItem(unreadBadgeCounts.value),
        feedPostState.observeChanges(),
    ) { counts, hasNewFeedPost -> mapper.toHomeBadge(counts, hasNewFeedPost) }
}
