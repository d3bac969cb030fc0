/*
 * Turns a notification's string data map into a typed payload: create reads the numeric kind and
 * picks a subclass, and each subclass constructor then reads its own keys. The base fields are set
 * in order at construction: kind, id, a badge check, then message. A missing required key or a bad
 * number makes construction throw.
 */
package app.notification

import notification.type.NotificationType

sealed class FirebaseMessage(val data: Map<String, String>) {
    /**
     * Parsed again here, although create has already parsed it, so every subclass sets kind no
     * matter how it was built.
     */
    val kind: NotificationType = NotificationPayloadFactory.parseKind(data)
    val notificationId: String = data["id"] ?: ""

    init {
        // the badge value is parsed but not kept
        data["badge"]?.toInt()
    }

    val message: String = data["message"] ?: ""

    companion object NotificationPayloadFactory {
        fun parseKind(data: Map<String, String>): NotificationType {
            // A missing kind, or a null from findByValue, gives NONE; a non-numeric kind such as
            // "x" throws instead of falling back.
            return data["kind"]?.toInt()?.let { NotificationType.findByValue(it) } ?: NotificationType.NONE
        }

        fun create(data: Map<String, String>): FirebaseMessage {
            // Any kind outside these groups, NONE included, goes to UnknownPayload; a required key
            // missing from the chosen subclass makes this call throw.
            return when (parseKind(data)) {
                NotificationType.EIGHT_MESSAGE,
                NotificationType.EIGHT_MESSAGE_WITH_BODY,
                NotificationType.EIGHT_SCOUT_MESSAGE,
                NotificationType.CHAT_ROOM_INVITATION,
                NotificationType.EIGHT_LINKED_MESSAGE,
                NotificationType.REMIND_UNREAD_MESSAGE -> RoomPayload(data)

                NotificationType.NIKKEI_FIRST_NEWS,
                NotificationType.NIKKEI_EXTENDED_NEWS,
                NotificationType.NIKKEI_NEWS,
                NotificationType.COMPETITOR_NEWS,
                NotificationType.JOINED_COMPANY_NEWS,
                NotificationType.LINKED_COMPANY_NEWS -> NewsPayload(data)

                NotificationType.UPDATED_SKILL_TAGS_POST,
                NotificationType.ADD_MULTIPLE_PROFILE_CARDS,
                NotificationType.TREND_NEWS,
                NotificationType.LINKED_USER_POST,
                NotificationType.CURRENT_SUB_CARD_ADD_POST -> PostPayload(data)

                NotificationType.EVENT_ABOUT_PERSON -> {
                    // Only the key's presence counts: data with body set to "" still gives
                    // PersonEventWithBodyPayload.
                    if (data["body"] != null) {
                        PersonEventPayload.PersonEventWithBodyPayload(data)
                    } else {
                        PersonEventPayload.PersonEventBarePayload(data)
                    }
                }

                NotificationType.EVENT_ABOUT_PERSON_FOR_FOREGROUND ->
                    PersonKindPayload(data)

                NotificationType.EVENT_DETAIL,
                NotificationType.EVENT_DETAIL_SHOW_NOW_ONAIR_DIALOG -> EventDetailPayload(data)

                NotificationType.EVENT_PARTICIPATION -> EventParticipationPayload(data)

                NotificationType.EVENT_ENDED -> EventEndedPayload(data)

                NotificationType.EVENT_LIST -> EventListPayload(data)

                else -> UnknownPayload(data)
            }
        }
    }
}
