package createaccount

import app.company.vp.CompanyListItem

/**
 * Taps on the company list's create-company-account row: close hides the row, create starts the
 * account creation for its company.
 */
interface CreateAccountHandler {
    fun onClickClose()
    fun onClickCreate(item: CompanyListItem.CreateCompanyAccount)
}
