package app.contacts.shared

import melbebex.MelbeBexBasic
import java.util.Date

/**
 * A person someone shared with the user: who it is, the uuid of the user who shared it and when.
 */
data class SharedContactPerson(
    val person: MelbeBexBasic,
    val senderUuid: String,
    val sharedDate: Date?,
    /**
     * The name of the user who shared it, shown on the row: the stored sender's uuid column holds
     * the person's "name" (ProfileApiMapper.applyPersonFields), so it is the sender uuid's text.
     */
    val senderName: String = senderUuid,
)
