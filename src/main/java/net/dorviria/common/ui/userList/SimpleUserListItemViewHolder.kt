/*
 * Holds the views of one user list row for a RecyclerView, exposing them through the ItemHolder
 * properties. Each view is looked up by id lazily, so findViewById runs at most once per property
 * per holder, on first access. One constructor wraps an existing row view. The other inflates
 * list_item_user_16dp from the parent without attaching it, because RecyclerView attaches rows
 * itself.
 */
package net.dorviria.common.ui.userList

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.view.UiUtils
import app.ui3.ItemHolder

class SimpleUserListItemViewHolder : RecyclerView.ViewHolder, ItemHolder {
    override val nameOrUpdatingStatus: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
    override val companyName: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
    override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
    override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    override val cardImage: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
    override val userIcon: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
    override val sticky: TextView by lazy { itemView.findViewById<TextView>(R.id.sticky) }
    override val alert: TextView by lazy { itemView.findViewById<TextView>(R.id.alert) }

    constructor(view: View) : super(view) {}

    constructor(viewGroup: ViewGroup) : this(UiUtils.inflateView(viewGroup, R.layout.list_item_user_16dp, false)) {}

    /**
     * Returns itemView, so ItemHolder users reach the same row view as RecyclerView does.
     */
    override val view: View
        get() = itemView
}
