/*
 * Numeric codes for the kinds of feed item, grouped by thousands: 1000s for profile and card
 * updates, 2000s for user posts, shares and news, 3000s for company posts, 4000s for hiring
 * requirements. Reserved entries sit at the negative and top ends.
 */
package app.post.item

enum class FeedItemType(val value: Int) {
    CARD_UPDATE(1000),
    DISPLAY_CARD_ADD(1001),
    PAST_CARD_ADD(1002),
    CURRENT_SUB_CARD_ADD(1003),
    FIRST_ACTIVATION(1010),
    CAREER_SUMMARY(1020),
    /**
     * This entry is declared out of numeric order, so declaration order does not match value
     * order.
     */
    PAST_CARDS_CHANGED(1012),
    EDUCATIONAL_RECORD(1021),
    LINKED_USERS(1030),
    UPDATED_PROFILES(1031),
    UPDATED_SKILL_TAGS(1032),

    COMPANY_PAGE_ANNOUNCEMENT(1060),

    USER_POST(2001),
    SHARED_LINK(2002),
    NIKKEI(2003),
    POST_SHARE(2004),
    EVENT_SHARE(2005),
    EVENT_LIKE(2006),
    COMPETITOR_NEWS(2010),
    LINKED_COMPANY_NEWS(2011),
    JOINED_COMPANY_NEWS(2012),
    TREND_NEWS(2013),
    SHARED_LINK_USER(2020),
    SHARED_LINK_WEB(2021),
    USER_SHARED_LINK_OF_REQUIREMENT(2040),

    COMPANY_POST(3001),
    COMPANY_SHARED_LINK(3002),
    COMPANY_SHARED_LINK_OF_REQUIREMENT(3003),

    RECOMMENDED_HIRING_REQUIREMENT(4000),
    TARGETING_HIRING_REQUIREMENT(4001),
    FOLLOW_NOTIFY_HIRING_REQUIREMENT(4002),

    SERVICE_MESSAGE(-1),

    UNKNOWN(Int.MAX_VALUE - 1),
    SENTINEL(Int.MAX_VALUE),
    ;

    /**
     * of scans every entry in turn, and at most one can match because all values are distinct. For
     * example, of(2005) gives EVENT_SHARE and of(Int.MAX_VALUE) gives SENTINEL.
     */
    companion object {
        // Values without a matching entry resolve to UNKNOWN.
        @JvmStatic
        fun of(value: Int): FeedItemType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
