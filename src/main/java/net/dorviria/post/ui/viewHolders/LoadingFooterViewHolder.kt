/*
 * Binds the loading footer row from post_item_loading_footer, giving lazy access to its progress
 * bar.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import android.widget.ProgressBar
import net.eightapp.R

class LoadingFooterViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup, R.layout.post_item_loading_footer) {
    val progressBar = lazy {
        itemView.findViewById<ProgressBar>(R.id.progress_bar)
    }
}
