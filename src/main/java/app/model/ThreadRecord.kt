/*
 * Realm object for one thread, keyed by a Long id, holding counters, text fields, member and admin
 * UserRecord lists, MessageRecord invites and flags. Two read-only getters have no backing field
 * and only alias stored columns, so writes must go through isVisible and members. ThreadKind maps
 * a raw integer to a constant, with UNKNOWN for unmatched values, while LoadState only declares
 * its codes.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ThreadRecord : RealmObject() {

    @PrimaryKey
    var id: Long = 0L
    var unread: Int = 0
    var key: String = ""
    var title: String = ""
    var subtitle: String = ""
    var role: Int = 0
    var memberCount: Int = 0
    var kind: UserRecord? = null
    var updatedAt: Long = 0L
    var members: RealmList<UserRecord> = RealmList()
    var admins: RealmList<UserRecord> = RealmList()
    var level: Int = 0
    var invites: RealmList<MessageRecord> = RealmList()
    var muted: Boolean = false
    var isVisible: Boolean = false
    /** The visibility key callers file the room under (true: "ID_VISIBLE"); the same flag as [isVisible]. */
    val isDeleted: Boolean get() = isVisible
    /** The room's visitors; the same list as [members]. */
    val participants: RealmList<UserRecord> get() = members
    var note: String? = null
    var owner: SyncMetadata? = null

    enum class ThreadKind(val rawValue: Int) {
        UNKNOWN(0),
        PRIVATE(1),
        CORPORATION(2),
        GROUP(3),
        ;

        val isCorporation: Boolean get() = this == CORPORATION

        companion object {
            /**
             * For example, 2 maps to CORPORATION, whose isCorporation is true, and 7 maps to
             * UNKNOWN.
             */
            fun fromRawValue(rawValue: Int): ThreadKind {
                return values().find { it.rawValue == rawValue } ?: UNKNOWN
            }
        }
    }

    enum class LoadState(val rawValue: Int) {
        INITIAL(0),
        HAS_NEXT(1),
        ALL_LOADED(2),
        ;

        companion object
    }
}
