package net.dorviria.component.main.ui.main.company

import app.actionlog.ActionLogger
import app.company.vp.CompanyListItem
import app.company2.CompanyNavigator
import createaccount.CreateAccountHandler
import updatedcompanies.UpdatedCompaniesFooterHandler

/**
 * The company list's row taps that go through the list's screen: the create-company-account row
 * (close hides the row, create opens the account creation for its company, logged) and the footer
 * under the recently updated companies (opens the full list, logged), as the other versions' click
 * dispatchers did (action codes 198010001 and 999004009).
 */
class CompanyListClicks(
    private val navigator: CompanyNavigator,
    private val actionLogger: ActionLogger,
) : CreateAccountHandler, UpdatedCompaniesFooterHandler {

    override fun onClickClose() = navigator.deleteCreateCompanyAccountItem()

    override fun onClickCreate(item: CompanyListItem.CreateCompanyAccount) {
        actionLogger.logIntCode(198010001)
        navigator.openCreateCompanyAccountPage(item.companyId)
    }

    override fun onClick() {
        actionLogger.logIntCode(999004009)
        navigator.openUpdatedCompanyList()
    }
}
