/*
 * Holds a separator row, which needs no child view lookups.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SearchResultListItemSeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)
