package app.job.mapping

import app.model.ThreadRecord
import app.model.UserRecord

/**
 * A room member is the user himself when its stored kind (rank, from the "kind" of the member's JSON) is ME.
 */
val UserRecord.isMe: Boolean get() = rank == UserRecord.UserKind.ME.rawValue

/**
 * A room lacks the self member when none of its members is the user himself (he left or was removed).
 */
fun ThreadRecord.lacksSelfMember(): Boolean = members.none { it.isMe }
