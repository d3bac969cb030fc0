/*
 * Realm object for a notification, keyed by a unique title, that stores a raw integer typeCode,
 * RecordMeta actions, a count, an enabled flag and a message. NotificationType turns the raw code
 * into a named constant through fromValue, which returns UNKNOWN when no constant carries that
 * code.
 */
package app.model3

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Notification2(
    @PrimaryKey
    var title: String = "",

    var typeCode: Int = 0,

    var actions: RealmList<RecordMeta> = RealmList(),

    var count: Int = 0,

    var enabled: Boolean = false,

    var message: String = ""
)
    : RealmObject() {

    enum class NotificationType(val value: Int) {
        COMMENT_FROM_LINKED_PERSON(1),
        LIKE_FROM_LINKED_PERSON(2),
        COMMENT_REPLIED_FROM_OWNER(3),
        UPDATE_SELECTION(6),
        TARGETING_EXTENDED_USER(7),
        TARGETING_EXTENDED_COMPANY(8),
        TAGGED_MY_COMPANY(9),
        TAGGED_FOLLOWED_COMPANY(10),
        TAGGED_LINKED_COMPANY(11),
        EVENT_LIKE(12),
        UNKNOWN(Int.MAX_VALUE);

        companion object {
            /**
             * return the type for the notification's type code, or UNKNOWN
             */
            fun fromValue(notification2: Notification2): NotificationType {
                val value = notification2.typeCode
                // Scans the constants in declaration order; for example, typeCode 9 gives
                // TAGGED_MY_COMPANY, while 4, 5 or 0 give UNKNOWN.
                return values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }
}
