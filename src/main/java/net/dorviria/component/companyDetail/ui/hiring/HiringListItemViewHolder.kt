/*
 * Holds a hiring row's image and title views, looked up once when the holder is built. It also
 * carries the navigator, image loader and logger, which the adapter's bind code reads back from
 * it.
 */
package net.dorviria.component.companyDetail.ui.hiring

import app.actionlog.ActionLogger
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.HiringDetailNavigator
import app.image.glide.ImageLoader2
import net.eightapp.R

class HiringListItemViewHolder(
        view: View,
        val action: HiringDetailNavigator,
        val eightImageLoader: ImageLoader2,
        val actionLogger: ActionLogger
) : RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 0
    }

    val image: ImageView = view.findViewById(R.id.hiring_item_image)
    val title: TextView = view.findViewById(R.id.hiring_item_title)
}
