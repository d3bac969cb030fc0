/*
 * Identifiable shapes of a person. Id wraps only a PersonId, while PersonListItem carries the
 * fields needed to show a person as a list row. Both are identified through their personId.
 */
package app.person2

import app.identity.Identifiable
import app.model4.ShareScope
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.Option
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

/**
 * 人物を表現する情報を持つ
 */
interface PersonIdentity : Identifiable {
    /**
     * Minimal identity: as a data class, two Ids with equal personId are equal.
     */
    data class Id(
        val personId: PersonId
    ) : PersonIdentity {
        /**
         * Returns the PersonId itself, so identity comparisons follow PersonId equality.
         */
        override val id: Any
            get() = personId
    }

    /**
     * リストアイテムとして表示される、人物を表現する情報を持つ
     */
    interface PersonListItem : PersonIdentity {
        val personId: PersonId
        val companyName: String
        val department: String
        val title: String
        val nameOrUpdatingStatus: String
        val personKind: ShareScope
        val userIcon: Option<UserIcon>
        /**
         * Empty Option when there is no scan status to show.
         */
        val sticky: Option<ScanStatus.TintedScanStatus>
        val alert: Option<String>
        val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus>
        val linkStatusIcon: LinkStatusIcon
        // 名刺画像
        val cardImage: CardImage
    }
}
