/*
 * Holds the views of one skill recommendation row; each view is found on its first access and then
 * kept.
 */
package net.dorviria.component.main.ui.main.contact

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import app.view.UiUtils
import net.eightapp.R

class PeopleRecommendationViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.list_item_people_recommendation, false)) {
    val skillName by lazy { itemView.findViewById<TextView>(R.id.skill_name) }
    /**
     * There are three icon slots in a fixed order, so a binder can hide the slots it has no icon
     * for.
     */
    val userIcons by lazy {
        listOf<CircleImageView>(
            itemView.findViewById(R.id.user_icon_1),
            itemView.findViewById(R.id.user_icon_2),
            itemView.findViewById(R.id.user_icon_3)
        )
    }
    val peopleCount by lazy { itemView.findViewById<TextView>(R.id.people_count_text) }
}
