/*
 * Presents a stored persons list, identified by a holder id, as items in a related-users list. get
 * builds the item for one index from a mapped view of PersonsList. size and change notifications
 * pass straight through from PersonsList, and iteration uses ItemIterator over get and size.
 */
package app.related

import app.items.ItemIterator
import app.items.ItemList
import app.items.map
import app.model5.RealmProvider
import app.model.personId
import app.model4.ImageSize
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.profile.card.CardImageUrlSource
import app.profile.card.EntryStatus
import app.scanstatus.ScanStatus
import core.option.Option
import core.option.Some
import core.option.None
import app.persons.PersonsList
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

class RelatedUserList(
    realmManager: RealmProvider,
    personsHolderId: String
) : ItemList<PersonIdentity.PersonListItem> {

    val personsHolder =
        PersonsList(personsHolderId, realmManager)

    override val size: Int
        get() = personsHolder.size

    /**
     * Fields are assigned by position: lastName, familyName, givenName and uuid go, in that order,
     * into companyName, department, title and nameOrUpdatingStatus of RelatedUserListItem.
     */
    override fun get(index: Int): PersonIdentity.PersonListItem = personsHolder
        .map { targetPerson ->
            RelatedUserList.RelatedUserListItem(
                targetPerson.personId,
                targetPerson.kindEnum,
                LinkStatusIcon.fromKind(targetPerson.kindEnum, targetPerson.isActive),
                (if (targetPerson.isActive) {
                    CardImageUrlSource.Active(targetPerson.personId)
                } else {
                    CardImageUrlSource.Inactive(targetPerson.personId)
                }).toCardImage(size = ImageSize.THUMBNAIL),
                targetPerson.lastName,
                targetPerson.familyName,
                targetPerson.givenName,
                targetPerson.uuid,
                userIcon = if (targetPerson.timezone.isBlank()) {
                    Some(UserIcon.NoImage)
                } else {
                    Some(UserIcon.Url(targetPerson.timezone))
                }
            )

        }.get(index)

    override fun iterator(): Iterator<PersonIdentity.PersonListItem> {
        return ItemIterator(this)
    }

    /**
     * Changes come unaltered from PersonsList, the same source size and get read, so reported
     * positions line up with get.
     */
    override fun changes(): Observable<ItemList.Change> {
        return personsHolder.changes()
    }

    /**
     * summarizedEntryStatus, sticky and alert fall back to None because get never sets them.
     */
    data class RelatedUserListItem(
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
    ) : PersonIdentity.PersonListItem {
        /**
         * The item id is the PersonId, so items for the same person share an id even when other
         * fields differ.
         */
        override val id: Any
            get() = personId
    }
}
