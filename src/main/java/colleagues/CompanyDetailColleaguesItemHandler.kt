package colleagues

import app.ui3.UserItemRenderer
import company.page.CompanyStatusFlow

/** A colleague's row of the company page (CompanyDetailAdapter), drawn by [itemRenderer]. */
interface CompanyDetailColleaguesItemHandler {
    val statusFlow: CompanyStatusFlow
    val itemRenderer: UserItemRenderer
}
