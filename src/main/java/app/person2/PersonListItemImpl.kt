/*
 * Plain immutable PersonListItem whose constructor takes every list-row field directly. Data class
 * equality compares all twelve properties.
 */
package app.person2

import app.model4.ShareScope
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class PersonListItemImpl(
    override val personId: PersonId,
    override val personKind: ShareScope,
    override val linkStatusIcon: LinkStatusIcon,
    override val cardImage: CardImage,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>,
    override val userIcon: Option<UserIcon>,
    override val sticky: Option<ScanStatus.TintedScanStatus>,
    override val alert: Option<String>
) : PersonIdentity.PersonListItem {
    /**
     * Derived from personId rather than stored, so two items for the same person share an id even
     * when other fields differ and equals returns false.
     */
    override val id: Any
        get() = personId
}
