/*
 * Turns one stored person row into an entry of the member-selection list. It joins display data
 * with selection state. Every display property is read through a CardListItem built from the
 * person and the owning list's context. The selection state comes only from the optional selection
 * item passed in, and is fixed when the item is built.
 */
package chat.members

import app.chat4.ChatMemberSelectionControl
import app.chat4.ChatMemberSelectionItem
import app.contact.card.CardListItem
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.model4.ShareScope
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.Option
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

/**
 * The selection argument is null when the person has no entry in the selection store, which is
 * what MemberSelectionList.get passes when it finds no match.
 */
class ChatMemberItem (person: SQLitePerson, list: MemberSelectionList, selection: ChatMemberSelectionItem?) : ChatMemberSelectionControl, PersonIdentity.PersonListItem {
    private val personData = CardListItem(person, list.context)
    /**
     * True whenever a selection item was given, whatever its removable flag holds.
     */
    override val isMe: Boolean get() {
        return selected
    }

    override val cardImage: CardImage get() {
        return personData.cardImage
    }

    /**
     * Example: with no selection this gives true, and with a selection whose removable is false it
     * gives false.
     */
    override fun isRemovable(): Boolean {
        return enabled
    }

    override val userIcon: Option<UserIcon> get() {
        return personData.userIcon
    }

    override val companyName: String get() {
        return personData.companyName
    }

    override val department: String get() {
        return personData.department
    }

    /**
     * Returns the same person id as personId, typed as Any.
     */
    override val id: Any get() {
        return personData.personId
    }

    override val personId: PersonId get() {
        return personData.personId
    }

    override val title: String get() {
        return personData.title
    }

    override val alert: Option<String> get() {
        return personData.postItError
    }

    override val nameOrUpdatingStatus: String get() {
        return personData.fullNameOrStatus
    }

    override val sticky: Option<ScanStatus.TintedScanStatus> get() {
        return personData.postItMessage
    }

    override val linkStatusIcon: LinkStatusIcon get() {
        return personData.avatar
    }

    override val summarizedEntryStatus: Option<EntryStatus.SummarizedStatus> get() {
        return personData.summarizedStatus
    }

    override val personKind: ShareScope get() {
        return personData.cardKind
    }

    /**
     * False iff the card holder was selected and cannot be removed
     */
    private val enabled: Boolean = selection?.removable ?: true
    /**
     * Both flags are computed once during construction, so a later change to the selection store
     * shows only in a newly built item.
     */
    private val selected: Boolean = selection != null
}
