package badge

import io.reactivex.rxjava3.core.Observable

/** The stored unread counts, read now or followed as they change. */
interface UnreadBadgeCountsSource {
    val value: UnreadBadgeCounts

    fun observeChanges(): Observable<UnreadBadgeCounts>
}
