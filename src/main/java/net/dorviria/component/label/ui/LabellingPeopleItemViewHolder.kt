/*
 * Represents one row of a selectable people list in a RecyclerView, exposing the row's checkbox,
 * text fields, card image and user icon through SelectableItemHolder. Each child view is looked up
 * by id on first access and then kept by its lazy delegate, so rebinding a recycled row does not
 * repeat findViewById.
 */
package net.dorviria.component.label.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui3.SelectableItemHolder

class LabellingPeopleItemViewHolder(view: View) : RecyclerView.ViewHolder(view), SelectableItemHolder {

    /**
     * Exposes the holder's root row view under the name the interface expects.
     */
    override val view: View = super.itemView

    override val selectionBox: CheckBox by lazy { view.findViewById<CheckBox>(R.id.checkbox) }

    override val name: TextView by lazy { view.findViewById<TextView>(R.id.name) }

    override val companyName: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }

    override val department: TextView by lazy { view.findViewById<TextView>(R.id.department) }

    override val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }

    override val cardImage: DorviRiaView by lazy { view.findViewById<DorviRiaView>(R.id.card_image) }

    override val userIcon: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.user_icon) }
}
