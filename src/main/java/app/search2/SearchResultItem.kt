/*
 * Defines the closed set of rows a search result list can hold: an empty placeholder, separators,
 * section headers and footers, companies and people. Because the class is sealed, a when over an
 * item can cover every variant without an else branch. The separator, header and footer carry
 * Android resource ids with defaults, so a bare constructor call yields the standard color or
 * text.
 */
package app.search2

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.company.vp.CompanyListItem.OthersCompany
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity.PersonListItem
import app.model4.ShareScope
import app.profile.card.EntryStatus.SummarizedStatus
import app.scanstatus.ScanStatus
import core.option.Option
import net.eightapp.R
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

sealed class SearchResultItem {

    /**
     * A singleton, so every empty row is the same instance and always compares equal.
     */
    object EmptyItem : SearchResultItem()

    data class Separator(@ColorRes val color: Int = R.color.background_gray) : SearchResultItem()

    data class RecentlyAccessedCardsSectionHeader(
            @StringRes val heading: Int = R.string.search_result_screen_recently_viewed_business_cards
    ) : SearchResultItem()

    /**
     * Carries the same twelve fields as Person, but as its own type a when branch can tell this
     * row apart from a Person row even when their fields are identical.
     */
    data class RecentlyAccessedCard(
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
            override val sticky: Option<ScanStatus.TintedScanStatus>,
            override val alert: Option<String>
    ) : SearchResultItem(), PersonListItem {
        override val id: Any
            get() = personId
    }

    data class CompanySectionFooter(
            @StringRes val message: Int = R.string.search_result_screen_eight_company_page
    ) : SearchResultItem()

    data class Company(
            val company: OthersCompany
    ) : SearchResultItem()

    data class Person(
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
            override val sticky: Option<ScanStatus.TintedScanStatus>,
            override val alert: Option<String>
    ) : SearchResultItem(), PersonListItem {
        /**
         * The row id is the person id, so a Person row and a RecentlyAccessedCard for the same
         * person report the same id, even though the two are unequal as data classes.
         */
        override val id: Any
            get() = personId
    }
}
