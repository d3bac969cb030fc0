/*
 * Holds the ZenviRio section's footer row, which needs no child view lookups.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchResultListItemZenviRioSectionFooterViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
