/*
 * Inflates the progress row shown for a next-page marker. It has no fields, since the adapter only
 * passes it to the loading delegate.
 */
package net.dorviria.component.following.ui.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R
import app.view.inflateView

class NextPageLoadingItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    parent.inflateView(R.layout.list_item_following_next_page_loading_progress, attachToRoot = false)
)
