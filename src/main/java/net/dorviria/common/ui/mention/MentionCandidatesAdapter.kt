/*
 * Lists mention candidates for a RecyclerView. setCandidates replaces the whole list and redraws
 * every row, and each bind fills one row from its candidate and reports taps through
 * CandidateActions.
 */
package net.dorviria.common.ui.mention

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pr.MentionCandidate
import net.eightapp.R
import app.view.setRightDrawable

class MentionCandidatesAdapter(val actions: CandidateActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<MentionCandidate> = arrayListOf()

    fun setCandidates(candidates: List<MentionCandidate>) {
        items.clear()
        items.addAll(candidates)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MentionCandidateViewHolder).run {
            val target = items[position]
            userNameView.text = target.fullName
            companyNameView.text = target.companyName
            departmentTitleView.text = formatter.joinNames(target.department, target.title)
            // The listener is set again on every bind, so a recycled row reports the candidate it
            // shows now. The adapter is passed along so one callback can serve several adapters.
            itemView.setOnClickListener { actions.onCandidateSelected(this@MentionCandidatesAdapter, target) }

            // A linked candidate gets the blue connect icon, and any other gets the light gray
            // one.
            userNameView.setRightDrawable(
                if (target.isLinked) R.drawable.icon_connect_blue else R.drawable.icon_connect_light_gray
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MentionCandidateViewHolder(parent)

    interface CandidateActions {
        fun onCandidateSelected(adapter: MentionCandidatesAdapter, item: MentionCandidate)
    }
}
