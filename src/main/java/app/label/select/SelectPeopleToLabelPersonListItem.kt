/*
 * Holds one selectable person row for choosing people to label, combining a selection flag with
 * the person's display fields to fill PersonProfileFlagged.
 */
package app.label.select

import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonProfileFlagged
import app.profile.card.EntryStatus.SummarizedStatus
import app.scanstatus.ScanStatus.TintedScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

data class SelectPeopleToLabelPersonListItem(
    val isSelected: Boolean,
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
) : PersonProfileFlagged {
    /**
     * The interface's isMe flag is answered with isSelected, so any code reading isMe on this item
     * sees the selection state instead.
     */
    override val isMe: Boolean get() = isSelected

    /**
     * Identity is the person id alone, so toggling isSelected keeps the same id while data-class
     * equality changes.
     */
    override val id: Any get() = personId
}
