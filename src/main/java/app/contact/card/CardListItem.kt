/*
 * Builds one list row for a person by calling the CardDisplay functions once, at construction, and
 * exposing the results under the PersonListItem names. The getters below only return those stored
 * values, so a row does not change after it is built and must be rebuilt to reflect new person
 * data.
 */
package app.contact.card

import android.content.Context
import app.model4.ShareScope
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity as PersonList

class CardListItem(person: SQLitePerson, context: Context) : PersonList.PersonListItem {
    override val personId = PersonId(person.personId)
    val cardKind = ShareScope.fromValue(person.personKind.value)
    val avatar: LinkStatusIcon = LinkStatusIcon.fromKind(ShareScope.fromValue(person.personKind.value), true)
    /**
     * The cast throws ClassCastException if cardImageFor returns a CardImage that is not a Url.
     */
    override val cardImage: CardImage.Url = cardImageFor(person) as CardImage.Url
    override val companyName = person.firstCard.companyName
    override val department = person.firstCard.department
    override val title = person.firstCard.title
    val fullNameOrStatus = fullNameOrStatus(person, context)
    val summarizedStatus = summarizedStatusOf(person)
    override val userIcon = userIconOf(person)
    val postItMessage = postItMessageFor(person)
    val postItError = postItError(person, context)
    /**
     * The row id is the PersonId, so two rows built for the same person share an id.
     */
    override val id: Any
        get() = personId

    // The list item's names for the fields above.
    override val personKind get() = cardKind
    override val linkStatusIcon get() = avatar
    override val nameOrUpdatingStatus get() = fullNameOrStatus
    override val summarizedEntryStatus get() = summarizedStatus
    override val sticky get() = postItMessage
    override val alert get() = postItError
}
