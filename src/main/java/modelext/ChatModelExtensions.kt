package modelext

import app.job.mapping.getOtherMember
import app.job.mapping.isMe
import app.job.mapping.kindOf
import app.model.MessageRecord
import app.model.ThreadRecord
import app.model.UserRecord

// Readings of the chat records in the terms the chat room screen uses. The stored fields follow
// SaveMessagesAction, SendingMessageTransaction, RoomJsonMapper and MessageHistoryLoader; a member's
// person those of app.sync.ProfileApiMapper (photo in timezone, company in lastName, department in
// familyName, title in givenName).

/** The message's id ("SENDING/..." while it is being sent); SaveMessagesAction keys messages by it in text. */
val MessageRecord.id: String get() = text

/** The message text ("body"), stored in reaction. */
val MessageRecord.body: String get() = reaction

/** The record kind (user, scout, system notices), stored as its raw value in type. */
val MessageRecord.kind: MessageRecord.RecordKind get() = MessageRecord.RecordKind.fromRawValue(type)

/** The content kind (text, thumbs-up, stamp), stored as its raw value in status. */
val MessageRecord.reactionKind: MessageRecord.ReactionKind get() = MessageRecord.ReactionKind.fromRawValue(status)

/** The raw value of the message's SendState, stored in flags. */
val MessageRecord.sendStateRawValue: Int get() = flags

/** A thumbs-up the user has just sent and whose animation has not played yet. */
val MessageRecord.isPinned: Boolean get() = pinned

/** The room holds messages the user has not read. */
val ThreadRecord.hasUnreadMessages: Boolean get() = unread > 0

/** How far the room's history is loaded, stored as its raw value in level; an unknown value reads as INITIAL. */
val ThreadRecord.state: ThreadRecord.LoadState
    get() = ThreadRecord.LoadState.values().find { it.rawValue == level } ?: ThreadRecord.LoadState.INITIAL

/** The member of a private room who is not the user (throws when there is none). */
val ThreadRecord.otherMember: UserRecord get() = getOtherMember()

/**
 * The room's icon: the other member's photo in a private or corporation room; a group room has
 * none (an empty URL, which the avatar loader shows as the group placeholder).
 */
val ThreadRecord.imageUrl: String
    get() = when (kindOf) {
        ThreadRecord.ThreadKind.PRIVATE, ThreadRecord.ThreadKind.CORPORATION ->
            members.firstOrNull { !it.isMe }?.iconUrl.orEmpty()
        else -> ""
    }

/** The member's photo URL, empty without one. */
val UserRecord.iconUrl: String get() = profile?.timezone.orEmpty()

/** The company the member belongs to, empty when unknown. */
fun UserRecord.nameOf(): String = profile?.lastName.orEmpty()

/** The member's department and title, separated by a space; empty parts are left out. */
fun UserRecord.subtitleOf(): String =
    listOfNotNull(profile?.familyName, profile?.givenName).filter { it.isNotBlank() }.joinToString(" ")
