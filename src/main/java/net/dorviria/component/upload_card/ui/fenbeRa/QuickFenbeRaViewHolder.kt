/*
 * Holds the views of one scanned-card row, looking each one up the first time it is read and
 * keeping it for the holder's lifetime. The view property is the scanned_card_area child of the
 * row. Every other lookup searches inside that child rather than the whole itemView, so each of
 * these ids must sit under it in the layout. The overridden properties fill in ItemHolder for the
 * shared item binder, while the list adapter uses the swipe layout, delete button and invitation
 * frame directly.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui3.ItemHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

class QuickFenbeRaViewHolder(view: View) : FenbeRaListViewHolder(view), ItemHolder {
    override val view: View by lazy { itemView.findViewById<View>(R.id.scanned_card_area) }
    override val nameOrUpdatingStatus: TextView by lazy { view.findViewById<TextView>(R.id.name) }
    override val companyName: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }
    override val department: TextView by lazy { view.findViewById<TextView>(R.id.department) }
    override val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }
    override val cardImage: DorviRiaView by lazy { view.findViewById<DorviRiaView>(R.id.card_image) }
    override val userIcon: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.user_icon) }
    override val sticky: TextView by lazy { view.findViewById<TextView>(R.id.sticky) }
    override val alert: TextView by lazy { view.findViewById<TextView>(R.id.alert) }

    val swipeRevealLayout: SwipeRevealLayout by lazy { view.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout) }

    val deleteButton: ImageButton by lazy { view.findViewById<ImageButton>(R.id.delete_button) }

    val invitationCheckFrame: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.invitation_check_frame) }
}
