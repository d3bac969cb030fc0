package net.dorviria.common.ui.personDetail

import app.colleague.ProfileCardItem
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder

/** Binds the icon and heading of the career history section header. */
class CareerSectionHeaderBinder {

    fun bind(holder: ProfileCardDetailViewHolder.CareerSectionHeader, item: ProfileCardItem.CareerSectionHeader) {
        holder.icon.value.setImageResource(item.iconResId)
        holder.heading.value.setText(item.titleResId)
    }
}
