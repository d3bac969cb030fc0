/*
 * Gives the owner of a feed post as USER or COMPANY. The owner comes either from a stored integer
 * code or from the post's kind. The of overloads let Java callers reach both routes.
 */
package app.model3

import app.post.item.FeedItemType
import post.postKind

/**
 * value is the stored integer code, read only by fromValue.
 */
enum class PostOwnerType(private val value: Int) {
    USER(1),
    COMPANY(2);

    companion object {
        @JvmStatic
        fun of(value: Int): PostOwnerType = fromValue(value)

        @JvmStatic
        fun of(post: FeedPost): PostOwnerType = fromPost(post)

        /**
         * Scans the constants in order for a matching code. So 1 gives USER and 2 gives COMPANY,
         * while 0 or 3 throws IllegalArgumentException with no message.
         */
        fun fromValue(value: Int): PostOwnerType {
            return values().firstOrNull { it.value == value }
                ?: throw java.lang.IllegalArgumentException()
        }

        /**
         * The when is an expression with no else branch, so the compiler requires every
         * FeedItemType constant to appear. A new kind will not compile until it is assigned to one
         * owner.
         */
        fun fromPost(post: FeedPost): PostOwnerType {
            return when (post.postKind) {
                FeedItemType.CURRENT_SUB_CARD_ADD,
                FeedItemType.DISPLAY_CARD_ADD,
                FeedItemType.PAST_CARD_ADD,
                FeedItemType.FIRST_ACTIVATION,
                FeedItemType.UPDATED_PROFILES,
                FeedItemType.CAREER_SUMMARY,
                FeedItemType.EDUCATIONAL_RECORD,
                FeedItemType.CARD_UPDATE,
                FeedItemType.PAST_CARDS_CHANGED,
                FeedItemType.SHARED_LINK,
                FeedItemType.SHARED_LINK_USER,
                FeedItemType.SHARED_LINK_WEB,
                FeedItemType.USER_POST,
                FeedItemType.POST_SHARE,
                FeedItemType.TREND_NEWS,
                FeedItemType.SERVICE_MESSAGE,
                FeedItemType.NIKKEI,
                FeedItemType.LINKED_USERS,
                FeedItemType.LINKED_COMPANY_NEWS,
                FeedItemType.JOINED_COMPANY_NEWS,
                FeedItemType.COMPETITOR_NEWS,
                FeedItemType.EVENT_LIKE,
                FeedItemType.EVENT_SHARE,
                FeedItemType.UPDATED_SKILL_TAGS,
                FeedItemType.RECOMMENDED_HIRING_REQUIREMENT,
                FeedItemType.TARGETING_HIRING_REQUIREMENT,
                FeedItemType.FOLLOW_NOTIFY_HIRING_REQUIREMENT,
                FeedItemType.USER_SHARED_LINK_OF_REQUIREMENT,
                FeedItemType.SENTINEL,
                FeedItemType.UNKNOWN -> USER
                // Only these four kinds give COMPANY; every other kind, including SENTINEL and
                // UNKNOWN, gives USER.
                FeedItemType.COMPANY_POST,
                FeedItemType.COMPANY_SHARED_LINK,
                FeedItemType.COMPANY_PAGE_ANNOUNCEMENT,
                FeedItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> COMPANY
            }
        }
    }
}
