/*
 * Wraps the public and hidden participant rows as RecyclerView holders, passing each row's root
 * view up. An adapter can then tell the two apart by subclass and reach the wrapped row through
 * row.
 */
package net.dorviria.common.ui.onair

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.eventparticipant.ParticipantViewHolder

sealed class OnAirParticipantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Public(val row: ParticipantViewHolder.PublicViewHolder) : OnAirParticipantViewHolder(row.rootView)
    class Hidden(val row: ParticipantViewHolder.HiddenViewHolder) : OnAirParticipantViewHolder(row.rootView)
}
