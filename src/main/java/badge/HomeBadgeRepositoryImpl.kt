package badge

/** Builds the home tab's badge state from the stored unread counts and the new-post flag. */
class HomeBadgeRepositoryImpl {
    fun toHomeBadge(counts: UnreadBadgeCounts, hasNewFeedPost: Boolean): HomeBadge =
        HomeBadge(counts, hasNewFeedPost)
}
