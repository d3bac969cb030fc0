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
 * Wraps one card holder row; selection is null when the person is not among the selected or
 * visiting members.
 */
class ChatMemberItem (person: SQLitePerson, list: MemberSelectionList, selection: ChatMemberSelectionItem?) : ChatMemberSelectionControl, PersonIdentity.PersonListItem {
    private val personData = CardListItem(person, list.context)
    /**
     * Reports whether this row is in the selection store, so any selected or visiting member
     * answers true.
     */
    override fun isMe(): Boolean {
        return selected
    }

    override fun getCardImage(): CardImage {
        return personData.cardImage
    }

    /**
     * Visitors of an existing room carry removable false, so their rows answer false here;
     * unselected rows answer true.
     */
    override fun isRemovable(): Boolean {
        return enabled
    }

    override fun getUserIcon(): Option<UserIcon> {
        return personData.userIcon
    }

    override fun getCompanyName(): String {
        return personData.companyName
    }

    override fun getDepartment(): String {
        return personData.department
    }

    /**
     * Uses the person id as the stable item id, so two rows for the same person compare equal.
     */
    override fun getId(): Any {
        return personData.personId
    }

    override fun getPersonId(): PersonId {
        return personData.personId
    }

    override fun getTitle(): String {
        return personData.title
    }

    override fun getAlert(): Option<String> {
        return personData.postItError
    }

    override fun getNameOrUpdatingStatus(): String {
        return personData.fullNameOrStatus
    }

    override fun getSticky(): Option<ScanStatus.Tinted> {
        return personData.postItMessage
    }

    override fun getLinkStatusIcon(): LinkStatusIcon {
        return personData.avatar
    }

    override fun getSummarizedEntryStatus(): Option<EntryStatus.Summarized> {
        return personData.summarizedStatus
    }

    override fun getPersonKind(): ShareScope {
        return personData.cardKind
    }

    /**
     * False iff the card holder was selected and cannot be removed
     */
    private val enabled: Boolean = selection?.removable ?: true
    /**
     * Derived once at construction; a row does not follow later selection changes until it is
     * rebuilt by get.
     */
    private val selected: Boolean = selection != null
}
