@file:JvmName("ThreadRecordKind")

package app.job.mapping

import app.model.ThreadRecord

/**
 * The kind of a chat room (private, corporation, group), stored as its raw value in role;
 * unknown values read as UNKNOWN.
 */
val ThreadRecord.kindOf: ThreadRecord.ThreadKind
    get() = ThreadRecord.ThreadKind.fromRawValue(role)

/** The same room kind, in call form. */
fun ThreadRecord.kindOf(): ThreadRecord.ThreadKind = kindOf
