/*
 * Two holder types inflate separate row layouts into the parent without attaching them. The
 * adapter picks one by view type, and Content looks up its name, count and menu views once when it
 * is created, so binding only sets text and listeners.
 */
package net.dorviria.component.label.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.UiUtils

sealed class MyTaggingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class Header(parent: ViewGroup) : MyTaggingItemViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_create_my_tag, false)
    )

    class Content(parent: ViewGroup) : MyTaggingItemViewHolder(
        UiUtils.inflateView(parent, R.layout.list_item_my_tagging, false)
    ) {
        val nameView: TextView = itemView.findViewById(R.id.name)
        val countView: TextView = itemView.findViewById(R.id.person_count_text)
        val menuButton: View = itemView.findViewById(R.id.button_menu)
    }
}
