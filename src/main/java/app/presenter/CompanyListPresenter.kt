package app.presenter

import app.company2.CompanyItemBinder
import app.webview.MutableValue
import net.dorviria.domain.company.CompanyId

/**
 * What the rows of the followed-companies list share: the binder of a company row, and the ids the
 * user has picked to unfollow (the same store the screen sends on "done").
 */
class CompanyListPresenter(
    val companyItemBinder: CompanyItemBinder,
    @JvmField val selectedCompanyIds: MutableValue<List<CompanyId>>,
) {
    /** The rows read the picked ids under this name: a row whose id is absent stays followed. */
    val followingCompanyIds: MutableValue<List<CompanyId>> get() = selectedCompanyIds
}
