/*
 * Holds a promotion row whose see-detail button is looked up by id only on first access.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import net.eightapp.R

class SearchResultListItemEightTeamPromotionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val seeDetailButton by lazy {
        view.findViewById<Button>(R.id.see_detail_button)
    }
}
