/*
 * Row model for one invitation candidate, built by InvitationCandidatePersonList from a stored
 * person record and the current selection. It fills the card fields of the person list item
 * interface and carries its own selected flag.
 */
package app.concurrent.tasks

import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.None
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class InvitationCandidatePersonItem(
    override val personId: PersonId,
    override val personKind: ShareScope,
    override val cardImage: CardImage,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    val selected: Boolean,
) : PersonIdentity.PersonListItem {
    /**
     * The item's id is its personId, so two items for the same person share an identity however
     * their selected flag differs.
     */
    override val id: Any get() {
        return personId
    }

    /**
     * Candidate rows never show a user icon, alert, sticky scan status, link status icon or entry
     * status.
     */
    override val userIcon: Option<UserIcon> get() {
        return None
    }

    override val alert: Option<String> get() {
        return None
    }

    override val sticky: Option<ScanStatus.TintedScanStatus> get() {
        return None
    }

    override val linkStatusIcon: LinkStatusIcon get() {
        return LinkStatusIcon.NONE
    }

    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> get() {
        return None
    }
}
