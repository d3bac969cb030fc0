/*
 * Defines the view holders for the mutual acquaintance list. The base class only keeps the root
 * view. Person inflates a row layout and keeps its icon, text and button views. Footer inflates a
 * footer layout and keeps no child views.
 */
package net.dorviria.component.personDetail.ui.collabo

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import app.view.UiUtils
import net.eightapp.R

abstract class MutualAcquaintanceListViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    class Person(parent: ViewGroup) : MutualAcquaintanceListViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_mutual_acquaintance_person, false)
    ) {
        /**
         * Each lookup runs once, when the holder is constructed. Because the types are non-null, a
         * layout missing one of these ids fails at construction time, not later during binding.
         */
        val userIcon: CircleImageView = rootView.findViewById(R.id.user_icon)
        val userName: TextView = rootView.findViewById(R.id.user_name)
        val companyName: TextView = rootView.findViewById(R.id.company_name)
        val userTitle: TextView = rootView.findViewById(R.id.user_title)
        val introduceButton: Button = rootView.findViewById(R.id.introduce_button)
    }

    class Footer(parent: ViewGroup) : MutualAcquaintanceListViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_mutual_acquaintance_footer, false)
    )
}
