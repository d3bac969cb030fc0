/*
 * A person row holder built around a view that was inflated elsewhere. Unlike the item holder
 * above, it extends RecyclerView.ViewHolder directly, so it stays outside the sealed
 * CompanyDetailViewHolder family. Its ItemHolder views are looked up by id under view, which is
 * itemView, on first access and then cached.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ItemHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.eightapp.R
import net.dorviria.common.ui.views.DorviRiaView

internal class CompanyDetailRelatedPersonViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemHolder {

    override val view: View get() = itemView

    override val nameOrUpdatingStatus: TextView by lazy { view.findViewById<TextView>(R.id.name) }
    override val companyName: TextView by lazy { view.findViewById<TextView>(R.id.company_name) }
    override val department: TextView by lazy { view.findViewById<TextView>(R.id.department) }
    override val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }
    override val cardImage: DorviRiaView by lazy { view.findViewById<DorviRiaView>(R.id.card_image) }
    override val userIcon: CircleImageView by lazy { view.findViewById<CircleImageView>(R.id.user_icon) }
    override val sticky: TextView by lazy { view.findViewById<TextView>(R.id.sticky) }
    override val alert: TextView by lazy { view.findViewById<TextView>(R.id.alert) }
}
