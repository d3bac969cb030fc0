/*
 * View holder for one card cell. It inflates the card layout without attaching it to the parent,
 * and looks up the card image, QR-code icon and overlay lazily, caching each lookup after first
 * access.
 */
package net.dorviria.component.main.ui.main.home.card_area

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.UiUtils
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

internal class HomeCardAreaItemCardViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    UiUtils.inflateView(viewGroup, R.layout.list_item_card_home_card_area, false)
) {
    val cardView: Lazy<DorviRiaView> = lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    private val qrcodeIcon: Lazy<View> = lazy { itemView.findViewById<View>(R.id.qrcode_icon) }
    private val overlay: Lazy<View> = lazy { itemView.findViewById<View>(R.id.card_overlay) }

    fun getOverlay(): View {
        return overlay.value
    }

    fun getQrcodeIcon(): View {
        return qrcodeIcon.value
    }
}
