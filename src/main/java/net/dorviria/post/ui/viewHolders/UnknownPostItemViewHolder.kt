/*
 * Holder with no child views, inflated from post_item_unknown_frame.
 */
package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import net.eightapp.R

/**
 * Open, so it can be subclassed.
 */
open class UnknownPostItemViewHolder(viewGroup: ViewGroup) :
    PostItemViewHolder(viewGroup, R.layout.post_item_unknown_frame)
