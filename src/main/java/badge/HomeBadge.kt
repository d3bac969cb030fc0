package badge

/** What the home tab's badge shows: the unread counts and whether new feed posts are waiting. */
data class HomeBadge(
    val unreadBadgeCounts: UnreadBadgeCounts,
    val hasNewFeedPost: Boolean,
)
