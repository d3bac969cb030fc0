package relatedperson

import app.ui3.UserItemRenderer
import company.page.CompanyStatusFlow

/** A related person's row of the company page (CompanyDetailAdapter), drawn by [itemRenderer]. */
interface CompanyDetailRelatedPersonItemHandler {
    val statusFlow: CompanyStatusFlow
    val itemRenderer: UserItemRenderer
}
