/*
 * Turns a notification kind into one fixed numeric action id and passes it to
 * ActionLogger.logActionId. Each kind in the final grouped branch sends nothing. No state is kept,
 * so every call logs again, even for a repeated kind. When a NotificationType entry is added, it
 * has to go into a branch here: either with its own code or in the group that logs nothing.
 */
package app.actionlog

import notification.type.NotificationType
import notification.type.NotificationType.*

class NotificationKindLogger(val actionLogger: ActionLogger) {

    /**
     * NotificationType からログ送信の ActionId を渡す
     */
    fun logNotificationKind(kind: NotificationType) {
        // The ids are Long literals forwarded unchanged. Nothing here checks that they are unique,
        // so giving two kinds the same id would raise no error.
        when (kind) {
            REMIND_UPDATE_CARD -> logCode(161010010L)
            FEED_COMMENT -> logCode(161020010L)
            FEED_LIKE -> logCode(161020020L)
            SHARED_MY_FEED_POST -> logCode(161020030L)
            CURRENT_SUB_CARD_ADD_POST -> logCode(161120012L)
            FEED_COMMENT_COMMENT -> logCode(161030010L)
            FEED_COMMENT_LIKE -> logCode(161030020L)
            USER_POST -> logCode(161040010L)
            FIRST_ACTIVATION -> logCode(161050010L)
            SHARED_LINK -> logCode(161060010L)
            NIKKEI_FIRST_NEWS -> logCode(161070010L)
            NIKKEI_EXTENDED_NEWS -> logCode(161085010L)
            NIKKEI_NEWS -> logCode(161080010L)
            TREND_NEWS -> logCode(161200023L)
            CAREER_SUMMARY -> logCode(161090010L)
            FEED_POST_TYPE_POST_SHARE -> logCode(161100010L)
            CHANGE_CARD -> logCode(161120010L)
            LINKED_BY_MY_PAST_CARD -> logCode(161130010L)
            LINKED_BY_OTHERS_PAST_CARD -> logCode(161150010L)
            UPDATED_EDUCATIONAL_RECORDS -> logCode(161160010L)
            EIGHT_LINKED_MESSAGE -> logCode(161165010L)
            TAGGED_MY_COMPANY -> logCode(161180010L)
            TAGGED_FOLLOWED_COMPANY -> logCode(161180020L)
            TAGGED_LINKED_COMPANY -> logCode(161180030L)
            MENTIONED_IN_COMMENT -> logCode(161190010L)
            HIRING_REQUIREMENT_LINK_SHARE_BY_COMPANY -> logCode(161200010L)
            COMPETITOR_NEWS -> logCode(161200020L)
            LINKED_COMPANY_NEWS -> logCode(161200021L)
            JOINED_COMPANY_NEWS -> logCode(161200022L)
            LINKED_USERS -> logCode(161165020L)
            ADD_MULTIPLE_PROFILE_CARDS -> logCode(161120011L)
            UPDATED_SKILL_TAGS_POST -> logCode(161120013L)
            UPDATE_MY_SKILL_TAG -> logCode(161121001L)
            LINKED_BY_CONCURRENT_CARD -> logCode(161150020L)
            AD_CONVERSION -> logCode(161122001L)
            POPULAR_HIRING_REQUIREMENT -> logCode(602900012L)
            LINKED_USER_POST -> logCode(602900017L)
            // 5300000020 is larger than Int.MAX_VALUE (2147483647), so this id fits only because
            // logCode and logActionId take a Long.
            COMPANY_VISIT_NOTICES -> logCode(5300000020L)

            // For any of these kinds the call returns without touching the ActionLogger.
            EVENT_ABOUT_PERSON,
            LINK_REQUEST,
            EXCHANGE,
            MY_FIRST_ACTIVATION_COMPLETED,
            ADD_NEW_CARD,
            UPDATED_PROFILES,
            UPDATED_PROFILE_OF_EDUCATIONAL_RECORD,
            QUICK_SCAN_INVITATION_FEEDBACK,
            INVITATION_FEEDBACK,
            MENTIONED_IN_POST,
            SERVICE_MESSAGE,
            SERVICE_MESSAGE_NO_BODY,
            REFRESH_USER_PROPERTY,
            EIGHT_MESSAGE,
            EIGHT_MESSAGE_WITH_BODY,
            EIGHT_SCOUT_MESSAGE,
            CHAT_ROOM_INVITATION,
            REMIND_UNREAD_MESSAGE,
            NONE,
            EVENT_ABOUT_PERSON_FOR_FOREGROUND,
            EVENT_DETAIL,
            EVENT_PARTICIPATION,
            EVENT_ENDED,
            EVENT_LIST,
            EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG,
            POPULAR_SKILL_REPORT,
            UNKNOWN -> {
                // do-nothing
            }
        }
    }

    // Public, so callers can also send an id directly, bypassing the kind mapping.
    fun logCode(actionId: Long) {
        actionLogger.logActionId(actionId)
    }
}
