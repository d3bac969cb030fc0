/*
 * Holds the three row kinds of the skill-tag list, each inflating its own layout against the
 * parent without attaching it. Because the base class is sealed, the adapter can return any of
 * them as one type. Footer exposes its tap area for the help click, and Content implements
 * TagItemViews so TagItemBinder can fill its name, icon, count and delete button.
 */
package net.dorviria.component.myPage.ui.skill

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.tag.ui.TagItemViews
import app.view.UiUtils

sealed class SkillTagListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Header(parent: ViewGroup) : SkillTagListItemViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_my_skill_tag_header, false)
    )

    class Footer(parent: ViewGroup) : SkillTagListItemViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_my_skill_tag_footer, false)
    ) {
        val tapArea: View = itemView.findViewById(R.id.tap_area)
    }

    class Content(parent: ViewGroup) : SkillTagListItemViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_tag_item, false)
    ), TagItemViews {
        override val nameView: TextView = itemView.findViewById(R.id.name)
        override val checkbox: ImageView = itemView.findViewById(R.id.icon)
        override val countView: TextView = itemView.findViewById(R.id.description)
        override val deleteButton: View = itemView.findViewById(R.id.button_delete)
    }
}
