/*
 * Represents one recently viewed person as a list row: a data class carrying every field
 * PersonListItem requires, so equals, hashCode and copy cover all twelve constructor properties.
 */
package app.search2

import app.person2.LinkStatusIcon
import app.person2.PersonIdentity.PersonListItem
import app.model4.ShareScope
import app.profile.card.EntryStatus.SummarizedStatus
import app.scanstatus.ScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class RecentlyAccessedPersonListItem (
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
) : PersonListItem {
    /**
     * The row id is the person id itself; since id is not a constructor property, it plays no part
     * in equality.
     */
    override val id: Any
        get() = personId
}
