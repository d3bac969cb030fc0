/*
 * Realm user keyed by a Long id, with optional PersonProfile and LookupEntry links and two
 * integer-coded enums.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserRecord : RealmObject() {

    @PrimaryKey
    var id: Long = 0L
    var rank: Int = 0
    var flags: Int = 0
    var lastSeen: Long = 0L
    var profile: PersonProfile? = null
    var status: LookupEntry? = null

    enum class UserKind(val rawValue: Int) {
        UNKNOWN(-1),
        ME(0),
        USER(1),
        SCOUT(2),
        ;

        companion object
    }

    enum class JoinState(val rawValue: Int) {
        BEFORE_JOIN(0),
        ACTIVE(1),
        LEFT(2),
        /**
         * Codes jump from 2 to 99, so ordinal and rawValue differ here.
         */
        RESIGNED(99),
        ;

        companion object
    }
}
