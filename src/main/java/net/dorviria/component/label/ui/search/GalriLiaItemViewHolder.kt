/*
 * Builds one row from the list_item_skill_tagging layout and looks up its name, icon and
 * person-count views once, so every bind reuses them instead of searching the view tree again.
 */
package net.dorviria.component.label.ui.search

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.UiUtils

class GalriLiaItemViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.list_item_skill_tagging, false)) {
    val nameText: TextView = itemView.findViewById(R.id.name)
    val iconView: ImageView = itemView.findViewById(R.id.icon)
    val personCountText: TextView = itemView.findViewById(R.id.person_count_text)
}
