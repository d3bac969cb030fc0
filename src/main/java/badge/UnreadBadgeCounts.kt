package badge

/**
 * Unread counts behind the app's badges: feed posts, news (service messages included) and talk
 * (chat) messages.
 */
data class UnreadBadgeCounts(
    val feedUnreadNum: Int,
    val newsUnreadNum: Int,
    val talkUnreadNum: Int,
) {
    /** All three counts together; above zero, the bell shows unread. */
    @JvmField
    val total: Int = feedUnreadNum + newsUnreadNum + talkUnreadNum

    /** True while there are unread feed posts. */
    @JvmField
    val hasFeedUnread: Boolean = feedUnreadNum > 0
}
