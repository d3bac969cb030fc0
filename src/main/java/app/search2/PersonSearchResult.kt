/*
 * Defines two kinds of person search rows: a full person entry and a footer row that closes the
 * person section. Both share one sealed base, so a when can branch over them.
 */
package app.search2

import androidx.annotation.StringRes
import app.display.DisplayText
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

sealed class PersonSearchResult {

    /**
     * Fills every PersonListItem property and adds the last-contact name and time as its own
     * fields. Sticky and alert default to None.
     */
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
        override val sticky: Option<TintedScanStatus> = None,
        override val alert: Option<String> = None,
        val lastContactedPersonName: DisplayText,
        val lastContactedAt: String,
    ): PersonSearchResult(), PersonListItem {

        /**
         * A getter over personId, so it is not a constructor component and plays no part in equals
         * or copy.
         */
        override val id: Any get() = personId
    }

    data class PersonSectionFooter(
        @StringRes val message: Int = R.string.search_result_screen_company_page_30,
    ): PersonSearchResult()
}
