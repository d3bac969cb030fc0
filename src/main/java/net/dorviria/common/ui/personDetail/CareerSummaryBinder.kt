package net.dorviria.common.ui.personDetail

import android.view.View
import app.colleague.ProfileItem
import careeractions.CareerSummaryListener
import itemviews.CareerSummaryViews

/**
 * Binds the career summary section: the collapsed text, the full text in the expandable layout
 * ("read more" expands it once), and the edit button when the summary is the viewer's own.
 */
class CareerSummaryBinder(private val listener: CareerSummaryListener) {

    fun bind(holder: CareerSummaryViews, action: ProfileItem.CareerSummaryItem) {
        holder.careerSummary.text = action.value
        holder.careerSummaryExpanded.text = action.value
        holder.readMore.setOnClickListener {
            holder.expandableLayout.expand()
            holder.readMore.visibility = View.GONE
            holder.careerSummary.visibility = View.GONE
        }
        holder.editButton.visibility = if (action.isEditable) View.VISIBLE else View.GONE
        holder.editButton.setOnClickListener { listener.showEditCareerSummary() }
    }
}
