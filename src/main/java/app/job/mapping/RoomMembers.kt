package app.job.mapping

import app.model.LookupEntry
import app.model.ThreadRecord
import app.model.UserRecord

/**
 * The member of a room that is not the user; a room holding only the user has none and throws.
 */
fun ThreadRecord.getOtherMember(): UserRecord =
    members.firstOrNull { !it.isMe } ?: throw IllegalStateException("no other member in room $id")

/** The member's kind (me, user, scout), stored in rank (JSON "kind"); unknown values read as UNKNOWN. */
val UserRecord.kindOf: UserRecord.UserKind
    get() = UserRecord.UserKind.values().find { it.rawValue == rank } ?: UserRecord.UserKind.UNKNOWN

/** The member's join state, stored in flags (JSON "status"); a value outside the enum throws. */
val UserRecord.statusOf: UserRecord.JoinState
    get() = UserRecord.JoinState.values().find { it.rawValue == flags }
        ?: throw IllegalStateException("unknown join state $flags")

/**
 * The company the member belongs to (a scout's company): its value is the company id, its key the
 * company key. Stored in status.
 */
fun UserRecord.companyLookup(): LookupEntry? = status
