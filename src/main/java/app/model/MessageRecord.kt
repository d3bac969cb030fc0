/*
 * Realm object for one message with integer codes, sender and attachment UserRecord links,
 * ContactRecord tags and an optional StampImage payload, plus enums that give names to raw integer
 * values.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageRecord : RealmObject() {

    /**
     * The text is the primary key, so a second message with equal text maps to the same row, and
     * insert-or-update overwrites it.
     */
    @PrimaryKey
    var text: String = ""
    var type: Int = 0
    var status: Int = 0
    var timestamp: Long = 0L
    var reaction: String = ""
    var flags: Int = 0
    var sender: UserRecord? = null
    var attachments: RealmList<UserRecord> = RealmList()
    var label: String? = null
    var pinned: Boolean = false
    var payload: StampImage? = null
    var tags: RealmList<ContactRecord> = RealmList()

    enum class RecordKind(val rawValue: Int) {
        UNKNOWN(0),
        USER(1),
        SCOUT(2),
        LINKED_MESSAGE(3),
        INVITED(4),
        LEFT(5),
        SCOUT_REACTION(6),
        ;

        companion object {
            /**
             * Scans the constants in order, so an unmatched value such as 9 yields UNKNOWN rather
             * than throwing.
             */
            fun fromRawValue(rawValue: Int): RecordKind {
                return values().find { it.rawValue == rawValue } ?: UNKNOWN
            }
        }
    }

    enum class ReactionKind(val rawValue: Int) {
        UNKNOWN(0),
        TEXT(1),
        THUMBS_UP(2),
        STAMP(3),
        ;

        companion object {
            fun fromRawValue(rawValue: Int): ReactionKind {
                return values().find { it.rawValue == rawValue } ?: UNKNOWN
            }
        }
    }

    enum class SendState(val rawValue: Int) {
        SENDING(0),
        SENT(1),
        SEND_FAILED(2),
        RECEIVED(3),
        ;

        companion object
    }
}
