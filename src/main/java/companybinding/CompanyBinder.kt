package companybinding

import app.company2.CompanyItemBinder

/**
 * Binds the other-company and updated-company rows of the company list through its item binder.
 */
class CompanyBinder(val companyItemBinder: CompanyItemBinder)
