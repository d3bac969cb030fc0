/*
 * Implements PersonListItem as an immutable data class holding one person's identity, card image,
 * company, name and status fields. Summarized entry status, sticky scan status and alert default
 * to None, so callers must supply the other fields, including userIcon, which has no default.
 */
package app.mileno

import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity.PersonListItem
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.None
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class MileNoUserItem(
    override val personId: PersonId,
    override val personKind: ShareScope,
    override val linkStatusIcon: LinkStatusIcon,
    override val cardImage: CardImage,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> = None,
    override val userIcon: Option<UserIcon>,
    override val sticky: Option<ScanStatus.TintedScanStatus> = None,
    override val alert: Option<String> = None,
) : PersonListItem {
    /**
     * The item's list id is the personId, so two items for the same person share an id even when
     * their other fields differ.
     */
    override val id: Any get() = personId
}
