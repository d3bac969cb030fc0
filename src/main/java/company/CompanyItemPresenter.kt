package company

import app.company2.CompanyItemBinder

/**
 * Gives the search result adapters the binder of their company rows.
 */
class CompanyItemPresenter(val binder: CompanyItemBinder)
