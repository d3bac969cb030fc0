/*
 * Holds the views for each row kind of the list adapter, looked up once per holder when it is
 * built. The sealed hierarchy lets the adapter cast a holder to the exact type its binder expects.
 * The three Content kinds share one layout and one set of views. The two list kinds each own a
 * nested RecyclerView with a padding decoration and a scroll-position manager.
 */
package net.dorviria.component.main.welriNor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.view.inflate

import net.eightapp.R
import net.dorviria.common.ui.decoration.HorizontalPaddingDecoration
import net.dorviria.common.ui.views.RoundedConstraintLayout
import net.dorviria.utils.RecyclerViewScrollPositionManager

sealed class WelriNorItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class OnAirEventSectionHeader(parent: ViewGroup) : WelriNorItemViewHolder(
        parent.inflate(R.layout.career_tab_item_section_onair, false)
    ) {
        /**
         * The section header layout's root must itself be a TextView, or this cast throws when the
         * holder is built.
         */
        val title = itemView as TextView
    }

    /**
     * Each lookup below runs once per holder. A missing id makes findViewById return null, which
     * fails the non-null property when the holder is built.
     */
    sealed class Content(itemView: View) : WelriNorItemViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val banner: ConstraintLayout = itemView.findViewById(R.id.banner)
        val bannerTitle: TextView = itemView.findViewById(R.id.banner_title)
        val title: TextView = itemView.findViewById(R.id.title)
        val participantCount: TextView = itemView.findViewById(R.id.participant_count)
        val participantIcons: LinearLayout = itemView.findViewById(R.id.participant_icons)
        val sponsoredLabel: RoundedConstraintLayout = itemView.findViewById(R.id.sponsored_label)
        val companyArea: RoundedConstraintLayout = itemView.findViewById(R.id.company_area)
        val companyIcon: ImageView = itemView.findViewById(R.id.company_icon)
        val headline: TextView = itemView.findViewById(R.id.headline)
        val description: TextView = itemView.findViewById(R.id.description)

        /**
         * OnAirEvent, PickUpEvent and EventReport inflate the same layout and differ only in type,
         * so the adapter can send each to its own binder.
         */
        class OnAirEvent(parent: ViewGroup) : Content(
            parent.inflate(R.layout.career_tab_item_content, false)
        )

        class PickUpEvent(parent: ViewGroup) : Content(
            parent.inflate(R.layout.career_tab_item_content, false))

        class EventReport(parent: ViewGroup) : Content(
            parent.inflate(R.layout.career_tab_item_content, false))

    }

    class EventReportList(parent: ViewGroup) : WelriNorItemViewHolder(
        parent.inflate(R.layout.career_tab_item_event_report_list, false)) {

        val reportList: RecyclerView = itemView.findViewById(R.id.report_list)
        /**
         * One manager per holder, tied to this holder's inner list, so it stays with that list
         * across rebinds.
         */
        val scrollPositionManager = RecyclerViewScrollPositionManager(reportList)

        /**
         * Added in init rather than on bind, because RecyclerView keeps every decoration added to
         * it and rebinding would stack them.
         */
        init {
            reportList.addItemDecoration(HorizontalPaddingDecoration(itemView.context, 16))
        }
    }

    class FenraBexList(parent: ViewGroup) : WelriNorItemViewHolder(
        parent.inflate(R.layout.career_tab_item_hiring_requirement_list, false)) {

        val requirementListTitle: TextView = itemView.findViewById(R.id.hiring_requirement_list_title)
        val requirementList: RecyclerView = itemView.findViewById(R.id.hiring_requirement_list)
        val scrollPositionManager = RecyclerViewScrollPositionManager(requirementList)

        init {
            requirementList.addItemDecoration(HorizontalPaddingDecoration(itemView.context, 16))
        }
    }
}
