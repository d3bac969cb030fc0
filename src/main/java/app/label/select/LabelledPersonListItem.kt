/*
 * Holds the display data for one person row in a labelled list, filling
 * PersonIdentity.PersonListItem with plain constructor values. Because it is a data class,
 * equality and hashCode come from all twelve constructor fields.
 */
package app.label.select

import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.profile.card.EntryStatus.SummarizedStatus
import app.scanstatus.ScanStatus.TintedScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class LabelledPersonListItem(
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

    override val sticky: Option<TintedScanStatus>,
    override val alert: Option<String>
) : PersonIdentity.PersonListItem {
    /**
     * The item's identity is its person id alone, so two rows for the same person share an id even
     * when their other fields differ.
     */
    override val id: Any get() = personId
}
