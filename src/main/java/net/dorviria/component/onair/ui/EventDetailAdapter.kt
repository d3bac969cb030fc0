package net.dorviria.component.onair.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.eventparticipant.HiddenParticipantBinder
import app.eventparticipant.ParticipantViewHolder
import app.eventparticipant.PublicParticipantBinder
import app.feed.model.EventPersonEntry
import app.feed.model.PersonDetailNavigator

/**
 * The participants of an event detail in a grid: a public participant shows icon, role badge, name
 * and company and opens the person's detail on tap; a hidden participant shows only the hidden
 * row. Items are told apart by their id (the person id; all hidden rows share one).
 */
class EventDetailAdapter(
    private val navigator: PersonDetailNavigator,
    private val publicParticipantBinder: PublicParticipantBinder,
    private val hiddenParticipantBinder: HiddenParticipantBinder,
) : ListAdapter<EventPersonEntry, EventDetailAdapter.Holder>(DIFF) {

    /** A participant row: RecyclerView's holder around the participant view holder. */
    class Holder(val participant: ParticipantViewHolder) : RecyclerView.ViewHolder(participant.rootView)

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is EventPersonEntry.Public -> VIEW_TYPE_PUBLIC
        EventPersonEntry.HiddenEventPerson -> VIEW_TYPE_HIDDEN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = when (viewType) {
        VIEW_TYPE_PUBLIC -> Holder(ParticipantViewHolder.PublicViewHolder(parent))
        else -> Holder(ParticipantViewHolder.HiddenViewHolder(parent))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is EventPersonEntry.Public -> {
                publicParticipantBinder.bind(holder.participant as ParticipantViewHolder.PublicViewHolder, item)
                holder.itemView.setOnClickListener { navigator.openPersonDetail(item.personId, item.personKind) }
            }
            EventPersonEntry.HiddenEventPerson -> {
                hiddenParticipantBinder.bind(holder.participant as ParticipantViewHolder.HiddenViewHolder, EventPersonEntry.HiddenEventPerson)
                holder.itemView.setOnClickListener(null)
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_PUBLIC = 0
        const val VIEW_TYPE_HIDDEN = 1

        val DIFF = object : DiffUtil.ItemCallback<EventPersonEntry>() {
            override fun areItemsTheSame(oldItem: EventPersonEntry, newItem: EventPersonEntry) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: EventPersonEntry, newItem: EventPersonEntry) = oldItem == newItem
        }
    }
}
