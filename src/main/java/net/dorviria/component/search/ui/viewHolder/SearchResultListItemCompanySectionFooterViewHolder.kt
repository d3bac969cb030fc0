/*
 * Holds the company section's footer row, which needs no child view lookups.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchResultListItemCompanySectionFooterViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
