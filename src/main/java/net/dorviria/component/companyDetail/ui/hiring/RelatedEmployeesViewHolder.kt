/*
 * Holds the row views for a related employee. The row is inflated without attaching it to the
 * parent, as RecyclerView requires. Each child view is looked up on first access and then cached
 * for the life of the holder.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import app.view.inflateView

class RelatedEmployeesViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        parent.inflateView(
            R.layout.list_item_hiring_requirement_related_employees_section_item,
            false
        )
    ) {
    val userIcon: CircleImageView by lazy { itemView.findViewById(R.id.user_icon) }
    val userName: TextView by lazy { itemView.findViewById(R.id.name) }
    val departmentAndTitle: TextView by lazy { itemView.findViewById(R.id.department_and_title) }
}
