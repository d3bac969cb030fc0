/*
 * Row holders for a shared contacts list, with one subclass for each kind of row, so an adapter
 * can pick the binding by holder class. Most subclasses inflate their own layout without attaching
 * it to the parent. The top anchor instead uses a bare view made in code.
 */
package net.dorviria.component.main.ui.main.contact

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import app.ui3.ItemHolder
import app.view.UiUtils
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

sealed class SharedContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Loading(parent: ViewGroup) : SharedContactViewHolder(
        UiUtils.inflateView(parent, R.layout.event_list_next_loading, attachToRoot = false))

    /**
     * Exposes its views through ItemHolder, each found lazily on first use, so code that works
     * with ItemHolder can fill this row without knowing its class.
     */
    class ZenviRio(parent: ViewGroup) : SharedContactViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_shared_contact, attachToRoot = false)), ItemHolder {

        override val nameOrUpdatingStatus by lazy { itemView.findViewById<TextView>(R.id.name) }
        override val companyName by lazy { itemView.findViewById<TextView>(R.id.company_name) }
        override val department by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val title by lazy { itemView.findViewById<TextView>(R.id.title) }
        override val cardImage by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
        override val userIcon by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
        override val sticky by lazy { itemView.findViewById<TextView>(R.id.sticky) }
        override val alert by lazy { itemView.findViewById<TextView>(R.id.alert) }
        override val view: View get() = itemView
    }

    class TopAnchor(parent: ViewGroup) : SharedContactViewHolder(View(parent.context)) {
        init {
            // Hidden with GONE so the row takes no space in the list.
            itemView.visibility = View.GONE
        }
    }

    /**
     * Both section header holders inflate the same layout and find the same view eagerly; they
     * differ only by class, which is the only way to tell which kind a header is.
     */
    class PersonNameInitialSectionHeader(parent: ViewGroup) : SharedContactViewHolder(
        UiUtils.inflateView(parent, R.layout.contacts_section_header, attachToRoot = false)) {
        val sectionName: TextView = itemView.findViewById(R.id.section_name)
    }

    class YearMonthSectionHeader(parent: ViewGroup) : SharedContactViewHolder(
        UiUtils.inflateView(parent, R.layout.contacts_section_header, attachToRoot = false)) {
        val sectionName: TextView = itemView.findViewById(R.id.section_name)
    }
}
