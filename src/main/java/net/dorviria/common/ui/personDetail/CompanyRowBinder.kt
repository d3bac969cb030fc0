package net.dorviria.common.ui.personDetail

import android.view.View
import app.actionlog.ActionLogger
import app.colleague.ProfileItem
import app.company2.CompanyNavigator
import app.company2.actionCompanyProfileTapped
import core.option.Some
import itemviews.CompanyViews
import app.listeners.BirthdateRegisterDialogStateStore
import android.widget.ImageButton
import android.widget.TextView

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

    /** The same row for holders that give the name view through getCompanyName() (friend card detail). */
    fun bindCompany(holder: BirthdateRegisterDialogStateStore, item: ProfileItem.CompanyItem) {
        bind(object : CompanyViews {
            override val companyName: TextView get() = holder.getCompanyName()
            override val companyIcon: ImageButton get() = holder.companyIcon
        }, item)
    }
}
