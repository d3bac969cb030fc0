/*
 * Turns an event's participation summary into localized share text. Each subclass chooses a
 * participation string for finished events and a liked string otherwise.
 */
package eventpreview2

import android.content.Context
import net.eightapp.R

abstract class ShareMessage {

    abstract fun getShareText(context: Context): String

    data class OneParticipant(
        val isFinishedEvent: Boolean,
        val name: String
    ) : ShareMessage() {
        override fun getShareText(context: Context): String = when {
            isFinishedEvent -> context.getString(R.string.on_air_event_post_share_participation, name)
            else -> context.getString(R.string.on_air_event_post_share_name_liked, name)
        }
    }

    data class ParticipantCount(
        val isFinishedEvent: Boolean,
        val count: Int
    ) : ShareMessage() {
        override fun getShareText(context: Context): String = when {
            // The count serves as both the plural quantity and the format argument, so
            // ParticipantCount(3) picks the plural form for 3 and inserts 3.
            isFinishedEvent -> context.resources.getQuantityString(R.plurals.on_air_event_post_share_count_participation, count, count)
            else -> context.resources.getQuantityString(R.plurals.on_air_event_post_share_count_liked, count, count)
        }
    }

    data class ParticipantNameAndCount(
        val isFinishedEvent: Boolean,
        val name: String,
        val count: Int
    ) : ShareMessage() {
        override fun getShareText(context: Context): String = when {
            // The quantity is count, and the format arguments are name then count. When built by
            // linkedParticipantTitleOf, count excludes the named person.
            isFinishedEvent -> context.resources.getQuantityString(R.plurals.on_air_event_post_share_name_and_count_participation, count, name, count)
            else -> context.resources.getQuantityString(R.plurals.on_air_event_post_share_name_and_count_liked, count, name, count)
        }
    }
}
