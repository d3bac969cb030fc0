/*
 * Adapts one person who liked a post to the person-list row contract, passing through the identity
 * and card fields given at construction. The entry-status, sticky and alert slots are fixed to
 * None, so rows built from this type never show them.
 */
package app.post.item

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

data class LikedPerson(
    override val personId: PersonId,
    override val personKind: ShareScope,
    override val linkStatusIcon: LinkStatusIcon,
    override val cardImage: CardImage,
    override val companyName: String,
    override val department: String,
    override val title: String,
    override val nameOrUpdatingStatus: String,
    override val userIcon: Option<UserIcon>
) : PersonIdentity.PersonListItem {
    /**
     * The row id is the personId value itself, typed as Any.
     */
    override val id: Any
        get() = personId
    // 以下は固定値
    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> = None
    override val sticky: Option<ScanStatus.TintedScanStatus> = None
    override val alert: Option<String> = None
}
