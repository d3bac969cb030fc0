/*
 * Sealed hierarchy of the row kinds a company list shows, so a `when` over a row can be
 * exhaustive. Company rows carry an id, a logo and a name. The action id is required on the user's
 * own company and optional on other and updated companies. Ads, titles and dividers carry no
 * company.
 */
package app.company.vp

import app.action2.ActionId
import app.ad2.AdItem
import core.option.Option
import net.dorviria.domain.company.CompanyId

sealed class CompanyListItem {
    data class MyCompany(
            val companyId: CompanyId,
            val logoIcon: CompanyLogo,
            val name: String,
            val colleaguesCount: Int,
            val actionId: ActionId
    ) : CompanyListItem()

    data class CreateCompanyAccount(
            val companyId: CompanyId
    ) : CompanyListItem()

    data class OthersCompany(
            val companyId: CompanyId,
            val logoIcon: CompanyLogo,
            val name: String,
            val connectionNames: List<String>,
            val actionId: Option<ActionId>
    ) : CompanyListItem()

    data class UpdatedCompany(
            val updateId: UpdateId,
            val companyId: CompanyId,
            val logoIcon: CompanyLogo,
            val name: String,
            val message: String,
            val actionId: Option<ActionId>
    ) : CompanyListItem()

    data class Ad(
            val index: Int = 0,
            val adItem: AdItem
    ) : CompanyListItem()

    sealed class TitleItem : CompanyListItem() {
        object PlaceholderTitle : TitleItem()
        data class Name(val name: String) : TitleItem()
    }

    /**
     * Not a data class, so two dividers with the same index are still unequal, because equality is
     * by identity.
     */
    class Divider(val index: Int) : CompanyListItem()
}
