package net.dorviria.component.label.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui3.ItemHolder

/**
 * Exposes the row's views through ItemHolder so shared binding code can fill this label detail
 * row.
 */
internal class LabelDetailUserListItemViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemHolder {

    /**
     * Views are looked up on first access, so a layout missing one of these ids only fails when
     * that getter is first called.
     */
    private val tapArea by lazy { itemView.findViewById<View>(R.id.tap_area) }
    private val nameOrUpdatingStatus by lazy { itemView.findViewById<TextView>(R.id.name) }
    private val companyName by lazy { itemView.findViewById<TextView>(R.id.company_name) }
    private val department by lazy { itemView.findViewById<TextView>(R.id.department) }
    private val title by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val cardImage by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    private val userIcon by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
    private val sticky by lazy { itemView.findViewById<TextView>(R.id.sticky) }
    private val alert by lazy { itemView.findViewById<TextView>(R.id.alert) }
    private val swipeRevealLayout by lazy { itemView.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout) }
    private val detach by lazy { itemView.findViewById<View>(R.id.detach) }

    override fun getCardImage(): DorviRiaView = cardImage
    /**
     * The tap target handed out as the item's view is the inner tap area, not the whole row, so
     * swipe handling on the row stays separate.
     */
    override fun getView(): View = tapArea
    override fun getUserIcon(): CircleImageView = userIcon
    override fun getCompanyName(): TextView = companyName
    override fun getDepartment(): TextView = department
    override fun getTitle(): TextView = title
    override fun getAlert(): TextView = alert
    override fun getNameOrUpdatingStatus(): TextView = nameOrUpdatingStatus
    override fun getSticky(): TextView = sticky
}
