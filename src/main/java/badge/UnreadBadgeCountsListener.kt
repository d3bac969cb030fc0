package badge

import io.reactivex.rxjava3.functions.Consumer

/** Takes newly fetched unread counts (to store them); as a Consumer it can end an Rx chain. */
interface UnreadBadgeCountsListener : Consumer<UnreadBadgeCounts> {
    fun onUnreadBadgeCounts(counts: UnreadBadgeCounts)

    override fun accept(counts: UnreadBadgeCounts) = onUnreadBadgeCounts(counts)
}
