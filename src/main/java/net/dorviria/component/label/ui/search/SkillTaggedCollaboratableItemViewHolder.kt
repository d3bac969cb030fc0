/*
 * Holds the two row view holders of the collaboratable-person list: a Person row that looks up its
 * name, company, department, title, mutual-acquaintance, card-image and icon views once when
 * inflated, and a Footer row with no bound views. Being sealed, the holder type has only these two
 * subclasses, and the list adapter creates one or the other by view type.
 */
package net.dorviria.component.label.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import app.hiring.view.JobInfoView

import app.view.inflateView

import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

sealed class SkillTaggedCollaboratableItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    internal class Person(parent: ViewGroup) : SkillTaggedCollaboratableItemViewHolder(inflateView(parent, R.layout.list_item_collaboratable_person, false)), JobInfoView {
        val rootView = itemView
        val nameView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_name)
        val companyView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_company)
        /**
         * Department and title satisfy JobInfoView by returning the looked-up views, so department
         * and title binding can write into this row through that interface.
         */
        override val department: TextView
            get() = departmentView
        val departmentView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_department)
        override val title: TextView
            get() = titleView
        val titleView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_title)
        val mutualAcquaintanceView: TextView = itemView.findViewById(R.id.list_item_collaboratable_person_collaboratable_mutual_acquaintance)
        val cardImageView: DorviRiaView = itemView.findViewById(R.id.list_item_collaboratable_person_card_image)
        val userIconView: CircleImageView = itemView.findViewById(R.id.list_item_collaboratable_person_user_icon)
    }

    internal class Footer(parent: ViewGroup) : SkillTaggedCollaboratableItemViewHolder(inflateView(parent, R.layout.list_item_collaboratable_footer, false))
}
