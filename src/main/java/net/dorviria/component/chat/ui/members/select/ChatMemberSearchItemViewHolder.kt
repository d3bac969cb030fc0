/*
 * A RecyclerView view holder for one checkable member row, exposing its checkbox, text fields,
 * card image and icon through SelectableItemHolder so a binder can fill them. Each view is found
 * by id on first access, and the lazy delegate then caches it.
 */
package net.dorviria.component.chat.ui.members.select

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

import app.ui3.SelectableItemHolder

class ChatMemberSearchItemViewHolder(override val view: View) : RecyclerView.ViewHolder(view), SelectableItemHolder {

    /**
     * Kept private and exposed only as selectionBox.
     */
    private val checkBox by lazy { view.findViewById<CheckBox>(R.id.checkbox) }
    override val name: TextView by lazy { view.findViewById<TextView>(R.id.name) }
    override val companyName: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }
    override val department: TextView by lazy { view.findViewById<TextView>(R.id.department) }
    override val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }
    override val cardImage: DorviRiaView by lazy { view.findViewById<DorviRiaView>(R.id.card_image) }
    override val userIcon: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.user_icon) }

    override val selectionBox: CheckBox
        get() = checkBox

    /**
     * Public alias returning the same lazily found view as cardImage; userIconView does the same
     * for userIcon.
     */
    val cardImageView: DorviRiaView
        get() = cardImage

    val userIconView: CircleImageView
        get() = userIcon
}
