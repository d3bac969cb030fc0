/*
 * Holds the views of one scanned-card row, each found by id lazily on first access, so each lookup
 * runs at most once per holder. The adapter binds the card data through CardImageBinder and passes
 * swipeRevealLayout to its SwipeStateBinder.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chauthai.swipereveallayout.SwipeRevealLayout
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

class SequentialFenbeRaViewHolder(view: View) : FenbeRaListViewHolder(view) {
    val tapArea by lazy { view.findViewById<View>(R.id.scanned_card_area) }
    val swipeRevealLayout by lazy { view.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout) }
    val dateText by lazy { view.findViewById<TextView>(R.id.date_text) }
    val cardFrontImage by lazy { view.findViewById<DorviRiaView>(R.id.card_front_image) }
    val cardBackImage by lazy { view.findViewById<DorviRiaView>(R.id.card_back_image) }
    val sticky by lazy { view.findViewById<TextView>(R.id.sticky) }
    val deleteButton by lazy { view.findViewById<ImageButton>(R.id.delete_button) }
    val invitationCheckFrame by lazy { view.findViewById<ConstraintLayout>(R.id.invitation_check_frame) }
}
