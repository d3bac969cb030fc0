package app.card

import app.action2.ActionId
import app.company.vp.CompanyListItem.OthersCompany
import app.search2.CompanySearchResultListItem
import core.option.Some

/**
 * The company row of a search result as the company rows of the lists show it (no connections),
 * logged under [actionId] when tapped.
 */
fun CompanySearchResultListItem.withActionId(actionId: ActionId): OthersCompany = OthersCompany(
    companyId = companyId,
    logoIcon = logoIcon,
    name = name,
    connectionNames = emptyList(),
    actionId = Some(actionId)
)
