/*
 * Wraps a view that the caller has already inflated and passes it to RecyclerView.ViewHolder. Its
 * child views are exposed through ItemHolder, so a renderer can bind a colleague row through that
 * interface alone.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui3.ItemHolder

/**
 * 会社に所属する同僚一覧のRecyclerViewHolder
 */
class CompanyDetailColleaguesViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemHolder {

    /**
     * The lambda captures the constructor's view parameter, which is the same object the holder
     * uses as itemView. The lookup runs once, on the first read.
     */
    override val nameOrUpdatingStatus: TextView by lazy { view.findViewById(R.id.name) }
    override val companyName: TextView by lazy { view.findViewById(R.id.company_name) }
    override val department: TextView by lazy { view.findViewById(R.id.department) }
    override val title: TextView by lazy { view.findViewById(R.id.title) }
    override val cardImage: DorviRiaView by lazy { view.findViewById(R.id.card_image) }
    override val userIcon: CircleImageView by lazy { view.findViewById(R.id.user_icon) }
    override val sticky: TextView by lazy { view.findViewById(R.id.sticky) }
    override val alert: TextView by lazy { view.findViewById(R.id.alert) }
    override val view: View get() = this.itemView
}
