/*
 * Models the rows of a mixed search list: user and company entries, section footers, separators
 * and one announcement row. Only the entry rows carry data; the others hold display resources or
 * nothing.
 */
package app.search2

import androidx.annotation.StringRes
import app.company.vp.CompanyListItem.OthersCompany
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity.PersonListItem
import app.profile.card.EntryStatus.SummarizedStatus
import app.scanstatus.ScanStatus.TintedScanStatus
import core.option.None
import core.option.Option
import net.eightapp.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

/**
 * ServiceAnnouncement is a plain class, so two instances never compare equal, unlike the data
 * class rows, which compare by field.
 */
sealed class SearchResult {

    /**
     * Has the same fields as PersonSearchResult.Person but without the last-contact details.
     */
    data class User(
        override val personId: PersonId,
        override val personKind: ShareScope,
        override val linkStatusIcon: LinkStatusIcon,
        override val cardImage: CardImage,
        override val companyName: String,
        override val department: String,
        override val title: String,
        override val nameOrUpdatingStatus: String,
        override val summarizedEntryStatus: Option<SummarizedStatus>,
        override val userIcon: Option<UserIcon>,
        override val sticky: Option<TintedScanStatus> = None,
        override val alert: Option<String> = None,
    ) : SearchResult(), PersonListItem {

        /**
         * Computed from personId on each read, so it stays out of equals, hashCode and copy.
         */
        override val id: Any get() = personId
    }

    data class UserSectionFooter(
        @StringRes val message: Int = R.string.search_result_screen_company_page_30,
    ): SearchResult()

    data class Company(
        val company: OthersCompany,
    ) : SearchResult()

    data class CompanySectionFooter(
        @StringRes val message: Int = R.string.search_result_screen_eight_company_page,
    ) : SearchResult()

    /**
     * Holds a resource ID, the background gray colour by default, not a resolved colour.
     */
    data class Separator(
        val color: Int = R.color.background_gray,
    ) : SearchResult()

    /**
     * The one announcement row of a search list; it carries no data of its own.
     */
    class ServiceAnnouncement : SearchResult()
}
