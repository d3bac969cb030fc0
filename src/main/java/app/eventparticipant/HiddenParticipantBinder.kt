/*
 * Fills a hidden-participant row with a fixed placeholder icon and a fixed description string from
 * resources, so every hidden participant row looks the same whatever entry is passed in.
 */
package app.eventparticipant

import android.content.Context
import app.feed.model.EventPersonEntry.HiddenEventPerson
import app.eventparticipant.ParticipantViewHolder.HiddenViewHolder
import net.eightapp.R

class HiddenParticipantBinder(private val context: Context) {
    fun bind(viewHolder: HiddenViewHolder, item: HiddenEventPerson) {
        viewHolder.userIcon.setImageDrawable(context.getDrawable(R.drawable.icon_onair_hidden_user))
        viewHolder.description.setText(context.getString(R.string.on_air_events_hidden_participant))
    }
}
