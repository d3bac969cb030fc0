/*
 * View holder for the plus-button cell; the button's findViewById lookup runs once on first access
 * and is then cached.
 */
package net.dorviria.component.main.ui.main.home.card_area

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.view.UiUtils
import net.eightapp.R

internal class HomeCardAreaItemPlusButtonViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(viewGroup, R.layout.list_item_plus_home_card_area, false)
) {
    val plusButton: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.plus_button) }
}
