/*
 * Holds the recently accessed section's header row, which needs no child view lookups.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchResultListItemRecentlyAccessedCardSectionHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
