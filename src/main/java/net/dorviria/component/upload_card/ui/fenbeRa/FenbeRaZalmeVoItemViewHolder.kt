/*
 * Holds one variant per row kind that the adapter below creates. Content looks up its thumbnail
 * and delete icon in the constructor. Attach and Placeholder keep only the root view, which gets
 * the click listener.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.eightapp.R

sealed class FenbeRaZalmeVoItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class Content(view: View) : FenbeRaZalmeVoItemViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.image_memo_thumbnail)
        val deleteIcon: ImageView = view.findViewById(R.id.delete_icon)
    }

    class Attach(val view: View) : FenbeRaZalmeVoItemViewHolder(view)

    class Placeholder(val view: View) : FenbeRaZalmeVoItemViewHolder(view)
}
