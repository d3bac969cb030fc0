/*
 * Builds the past-cards-changed layout at construction, unlike holders that wait for first access;
 * card image, back image and confirm button are found lazily.
 */
package app.post.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.view.UiUtils
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

class PastCardsChangedViewHolder(group: ViewGroup) {
    val view: View = UiUtils.inflateView(group, R.layout.post_item_part_past_cards_changed_content, true)
    /**
     * The lookup is cast to DorviRiaView, so card_image must use that class.
     */
    val cardImage: DorviRiaView by lazy { view.findViewById<DorviRiaView>(R.id.card_image) }
    val backImage: View by lazy { view.findViewById<View>(R.id.back_image) }
    val confirmPastCardsButton: Button by lazy { view.findViewById<Button>(R.id.confirm_past_cards_button) }
}
