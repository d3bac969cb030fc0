/*
 * View holder for a section header row: inflates the header layout into the parent without
 * attaching it and exposes its title view, looked up on first access.
 */
package net.dorviria.component.upload_card.ui.friend_select

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.UiUtils

/**
 * SectionTitleのビューホルダー
 */
class CardCheckListSectionHeaderViewHolder(
        parent: ViewGroup
) : RecyclerView.ViewHolder(UiUtils.inflateView(parent, R.layout.card_check_list_section_header, false)) {

    val title by lazy { itemView.findViewById<TextView>(R.id.title) }
}
