package net.dorviria.post.ui.viewHolders

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.view.inflateView
import net.eightapp.R

/**
 * Inflates without attaching to the container, which RecyclerView requires. Subclasses that pass
 * no layout get post_item_frame through the JvmOverloads default.
 */
abstract class PostItemViewHolder @JvmOverloads constructor(
    val container: ViewGroup,
    @LayoutRes layoutResId: Int = R.layout.post_item_frame
) : RecyclerView.ViewHolder(container.inflateView(layoutResId, false))
