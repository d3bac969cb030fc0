/*
 * Inflates one memo row and exposes its date, text and image views. Each view is looked up on
 * first access and then cached, so each holder searches its layout at most once per view.
 */
package net.dorviria.component.personDetail.ui.memo

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.UiUtils
import net.eightapp.R

class PersonDetailMemoItemViewHolder(viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(UiUtils.inflateView(viewGroup, R.layout.person_detail_memo_item, false)) {

    val updatedAt: TextView by lazy {
        itemView.findViewById<TextView>(R.id.updated_at)
    }
    
    val memoText: TextView by lazy {
        itemView.findViewById<TextView>(R.id.memo_text)
    }

    val imageView: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.memo_image)
    }
}
