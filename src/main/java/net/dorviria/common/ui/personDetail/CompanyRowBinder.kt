package net.dorviria.common.ui.personDetail

import android.view.View
import app.actionlog.ActionLogger
import app.colleague.ProfileItem
import app.company2.CompanyNavigator
import app.company2.actionCompanyProfileTapped
import core.option.Some
import itemviews.CompanyViews

/**
 * Binds the company line of a card: the name, and, when the company has a page (companyId set),
 * the company icon that opens it (logged as a company profile tap).
 */
class CompanyRowBinder(
    private val navigator: CompanyNavigator,
    private val actionLogger: ActionLogger
) {

    fun bind(holder: CompanyViews, item: ProfileItem.CompanyItem) {
        holder.companyName.text = item.name
        val companyId = item.companyId
        if (companyId is Some) {
            holder.companyIcon.visibility = View.VISIBLE
            holder.companyIcon.setOnClickListener {
                navigator.openCompanyPage(companyId.value)
                actionLogger.actionCompanyProfileTapped(companyId.value.value.toString(), item.actionId.getOrNull())
            }
        } else {
            holder.companyIcon.visibility = View.GONE
            holder.companyIcon.setOnClickListener(null)
        }
    }
}
