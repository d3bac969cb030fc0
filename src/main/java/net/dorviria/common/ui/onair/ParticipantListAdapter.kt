/*
 * Shows a fixed list of event participants, each as a public or hidden row. getItemViewType maps
 * each entry to a ParticipantViewType ordinal, onCreateViewHolder turns that ordinal back into the
 * matching wrapped holder, and onBindViewHolder hands the row and the entry to the matching
 * binder. The list is set at construction and is not changed here.
 */
package net.dorviria.common.ui.onair

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.eventparticipant.HiddenParticipantBinder
import app.eventparticipant.ParticipantViewHolder
import app.eventparticipant.PublicParticipantBinder
import app.feed.model.EventPersonEntry

class ParticipantListAdapter(
    val items: List<EventPersonEntry>,
    private val publicParticipantBinder: PublicParticipantBinder,
    private val hiddenParticipantBinder: HiddenParticipantBinder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // A Public entry gives 0 and HiddenEventPerson gives 1, following the enum's declaration
        // order.
        return when (items[position]) {
            is EventPersonEntry.Public -> ParticipantViewType.PUBLIC
            EventPersonEntry.HiddenEventPerson -> ParticipantViewType.HIDDEN
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because a holder at a given position was created from the view type of
        // that position's entry, so a Public entry always meets a Public holder.
        holder as OnAirParticipantViewHolder
        when (val entry = items[position]) {
            is EventPersonEntry.Public -> publicParticipantBinder.bind((holder as OnAirParticipantViewHolder.Public).row, entry)
            is EventPersonEntry.HiddenEventPerson -> hiddenParticipantBinder.bind((holder as OnAirParticipantViewHolder.Hidden).row, entry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ParticipantViewType.values()[viewType]) {
            ParticipantViewType.PUBLIC -> OnAirParticipantViewHolder.Public(ParticipantViewHolder.PublicViewHolder(parent))
            ParticipantViewType.HIDDEN -> OnAirParticipantViewHolder.Hidden(ParticipantViewHolder.HiddenViewHolder(parent))
        }

    /**
     * The declaration order sets the integer view types, and both getItemViewType and
     * onCreateViewHolder read it from this same enum.
     */
    enum class ParticipantViewType {
        PUBLIC,
        HIDDEN
    }
}
