package net.dorviria.domain.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A message put into a chat room's input when the room opens; travels in the room's intent.
 */
sealed class ChatRoomInitialMessage : Parcelable {

    abstract fun toDisplayString(): String

    /**
     * Asks an acquaintance to introduce the viewed person: that person's company, name and
     * profile url.
     */
    @Parcelize
    data class MutualAcquaintanceInfo(
        val companyName: String,
        val personName: String,
        val profileUrl: String,
    ) : ChatRoomInitialMessage() {
        override fun toDisplayString(): String = "$companyName $personName\n$profileUrl"
    }
}
