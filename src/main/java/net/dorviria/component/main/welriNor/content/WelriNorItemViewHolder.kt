/*
 * Holds the views for each kind of row in the tab list: a text section header, content cards, and
 * two horizontal lists for event reports and hiring requirements. The base class is sealed, so a
 * Kotlin when over these holders can be exhaustive. Every holder inflates its layout without
 * attaching it to the parent and looks up its child views once, at construction.
 */
package net.dorviria.component.main.welriNor.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.view.inflateView
import net.eightapp.R
import net.dorviria.common.ui.decoration.HorizontalPaddingDecoration
import net.dorviria.common.ui.views.RoundedConstraintLayout
import net.dorviria.utils.RecyclerViewScrollPositionManager

sealed class WelriNorItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class OnAirEventSectionHeader(parent: ViewGroup) : WelriNorItemViewHolder(
        parent.inflateView(R.layout.career_tab_item_section_onair, false)
    ) {
        /**
         * The root view of the header layout must itself be a TextView; otherwise this cast throws
         * when the holder is created.
         */
        val headerText = itemView as TextView
    }

    /**
     * Each lookup is assigned to a non-null type, so if an id is missing from the layout,
     * construction fails with an exception instead of later.
     */
    abstract class Content(itemView: View) : WelriNorItemViewHolder(itemView) {

        // 画像
        val imageView: ImageView = itemView.findViewById(R.id.image)

        // バナー
        val bannerLayout: ConstraintLayout = itemView.findViewById(R.id.banner)
        val bannerTitle: TextView = itemView.findViewById(R.id.banner_title)

        // タイトル
        val titleView: TextView = itemView.findViewById(R.id.title)

        // 参加人数
        val participantCount: TextView = itemView.findViewById(R.id.participant_count)
        val participantIcons: LinearLayout = itemView.findViewById(R.id.participant_icons)

        // スポンサードラベル・企業エリア
        val sponsoredLabel: RoundedConstraintLayout = itemView.findViewById(R.id.sponsored_label)
        /**
         * These two ids must be RoundedConstraintLayout views in the layout, or the typed lookup
         * fails.
         */
        val companyArea: RoundedConstraintLayout = itemView.findViewById(R.id.company_area)
        val companyIcon: ImageView = itemView.findViewById(R.id.company_icon)
        val headlineView: TextView = itemView.findViewById(R.id.headline)
        val descriptionView: TextView = itemView.findViewById(R.id.description)

        /**
         * All three content subclasses inflate the same layout. They differ only by class, which
         * lets an adapter tell the row kinds apart.
         */
        class OnAirEvent(parent: ViewGroup) : Content(
            parent.inflateView(R.layout.career_tab_item_content, false)
        )

        class PickUpEvent(parent: ViewGroup) : Content(
            parent.inflateView(R.layout.career_tab_item_content, false)
        )

        class EventReport(parent: ViewGroup) : Content(
            parent.inflateView(R.layout.career_tab_item_content, false)
        )
    }

    class EventReportList(parent: ViewGroup) : WelriNorItemViewHolder(
        parent.inflateView(R.layout.career_tab_item_event_report_list, false)
    ) {
        val reportList: RecyclerView = itemView.findViewById(R.id.report_list)
        /**
         * Wraps this holder's own inner list. Because holders are reused across rows, the list it
         * tracks stays the same while the data it shows changes.
         */
        val reportScrollPositionManager: RecyclerViewScrollPositionManager = RecyclerViewScrollPositionManager(reportList)

        init {
            val context: Context = itemView.context
            // The decoration is added once, in init. Adding it on every bind would stack the
            // padding each time the holder is reused.
            reportList.addItemDecoration(HorizontalPaddingDecoration(context, 16))
        }
    }

    class FenraBexList(parent: ViewGroup) : WelriNorItemViewHolder(
        parent.inflateView(R.layout.career_tab_item_hiring_requirement_list, false)
    ) {
        val requirementTitle: TextView = itemView.findViewById(R.id.hiring_requirement_list_title)
        val requirementList: RecyclerView = itemView.findViewById(R.id.hiring_requirement_list)
        /**
         * Works the same way as the report list's manager, but for the inner requirement list.
         */
        val requirementScrollPositionManager: RecyclerViewScrollPositionManager = RecyclerViewScrollPositionManager(requirementList)

        init {
            val context: Context = itemView.context
            // Runs once per holder, for the same reason as in EventReportList.
            requirementList.addItemDecoration(HorizontalPaddingDecoration(context, 16))
        }
    }
}
