/*
 * Holds the views of one row in the label detail user list and exposes them through ItemHolder, so
 * shared binding code can fill the row without knowing its layout. Each view is looked up by id in
 * itemView only on first access and then kept by its lazy delegate. The overriding properties just
 * return those kept views.
 */
package net.dorviria.component.label.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui3.ItemHolder

internal class LabelDetailUserListItemViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemHolder {

    private val tapArea by lazy { itemView.findViewById<View>(R.id.tap_area) }
    private val nameOrUpdatingStatusLazy by lazy { itemView.findViewById<TextView>(R.id.name) }
    private val companyNameLazy by lazy { itemView.findViewById<TextView>(R.id.company_name) }
    private val departmentLazy by lazy { itemView.findViewById<TextView>(R.id.department) }
    private val titleLazy by lazy { itemView.findViewById<TextView>(R.id.title) }
    private val cardImageLazy by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    private val userIconLazy by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
    private val stickyLazy by lazy { itemView.findViewById<TextView>(R.id.sticky) }
    private val alertLazy by lazy { itemView.findViewById<TextView>(R.id.alert) }
    /**
     * These two are public and outside ItemHolder, so code that owns this holder can reach the
     * swipe container and its detach button directly.
     */
    val swipeRevealLayout: SwipeRevealLayout by lazy { itemView.findViewById<SwipeRevealLayout>(R.id.swipe_reveal_layout) }
    val detachButton: View by lazy { itemView.findViewById<View>(R.id.detach) }

    override val cardImage: DorviRiaView get() = cardImageLazy
    /**
     * The tappable view given to ItemHolder is the tap_area child, not the whole itemView, so taps
     * register only inside that area.
     */
    override val view: View get() = tapArea
    override val userIcon: CircleImageView get() = userIconLazy
    override val companyName: TextView get() = companyNameLazy
    override val department: TextView get() = departmentLazy
    override val title: TextView get() = titleLazy
    override val alert: TextView get() = alertLazy
    override val nameOrUpdatingStatus: TextView get() = nameOrUpdatingStatusLazy
    override val sticky: TextView get() = stickyLazy
}
