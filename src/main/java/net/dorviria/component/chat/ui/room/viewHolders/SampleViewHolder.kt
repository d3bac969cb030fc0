/*
 * Inflates the sample row layout without attaching it to the parent and keeps the given image
 * loader; the image view is looked up on first access.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.ImageLoader2
import app.view.inflateView
import net.eightapp.R

/**
 * The room's image as a row (view type 3).
 */
class SampleViewHolder(
    parent: ViewGroup,
    @JvmField val imageLoader: ImageLoader2,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_sample, false)) {

    companion object {
        /**
         * Differs from the other row types here (0 to 8), so each type maps back to one holder.
         */
        const val VIEW_TYPE = 3
    }

    /**
     * Found on first read, then reused.
     */
    val imageView: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.chat_room_sample_image) }
}
