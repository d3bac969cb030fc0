/*
 * Each stored result is mapped through toPerson into a row, and the rows are joined with a footer
 * list, so indexes run through the persons first and then the footer. The footer reads the same
 * persons list for its size and its change signal. It therefore appears or disappears as the
 * stored results reach or drop below the threshold. Reads go through items on every call, so rows
 * and size follow the stored list as it is at that moment.
 */
package app.list

import android.content.Context
import app.card.gate
import app.deeplink.DateFormatter
import app.display.DisplayText
import app.items.ConcatenatedList
import app.items.ItemIterator
import app.items.ItemList
import app.items.map
import app.model.LinkRecord
import app.model.personId
import app.model4.ImageSize
import app.model5.RealmProvider
import app.person2.LinkStatusIcon
import app.profile.card.CardImageUrlSource
import app.search2.PersonSearchResult
import app.state.ProfileListSource
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.user.UserIcon

/**
 * The rows of the search in the company network (the kept results, RealmPersonList: each a person
 * of the network with the colleague who last contacted them and when), in the kept order, and the
 * footer from 30 results on.
 */
class ColleagueSearchResults(
        private val context: Context,
        realmManager: RealmProvider
) : ProfileListSource {

    /**
     * Every stored result becomes a row through toPerson, so a broken result fails when the row is
     * built rather than showing up as an empty row.
     */
    private val persons: ItemList<PersonSearchResult> = RealmPersonList(realmManager).map { toPerson(it) }

    /**
     * The order of the parts fixes the indexes: with 30 persons, indexes 0 to 29 are persons and
     * 30 is the footer; with 29 persons the size is 29 and the footer adds nothing.
     */
    private val items: ItemList<PersonSearchResult> = ConcatenatedList(listOf(persons, SectionFooter()))

    override fun changes(): Observable<ItemList.Change> = items.changes()

    override fun get(index: Int) = items[index]

    override val size
            get() = items.size

    override fun iterator() = ItemIterator(this)

    /** A person found, read as the other lists of stored profiles read one (app.related.RelatedUserList). */
    private fun toPerson(result: LinkRecord): PersonSearchResult {
        // Both links must be there: a result without its contact, or a contact without its owner,
        // stops the mapping with an exception.
        val contact = result.target ?: throw IllegalStateException("A result without its contact.")
        val person = contact.owner ?: throw IllegalStateException("A contact without its person.")
        return PersonSearchResult.Person(
                personId = person.personId,
                personKind = person.kindEnum,
                linkStatusIcon = LinkStatusIcon.fromKind(person.kindEnum, person.isActive),
                cardImage = (if (person.isActive) {
                    // Active and inactive persons take their card image from different sources,
                    // both keyed by the person id and both cut to thumbnail size.
                    CardImageUrlSource.Active(person.personId)
                } else {
                    CardImageUrlSource.Inactive(person.personId)
                }).toCardImage(size = ImageSize.THUMBNAIL),
                companyName = person.lastName,
                department = person.familyName,
                title = person.givenName,
                nameOrUpdatingStatus = person.uuid,
                summarizedEntryStatus = None,
                userIcon = if (person.timezone.isBlank()) Some(UserIcon.NoImage) else Some(UserIcon.Url(person.timezone)),
                lastContactedPersonName = DisplayText.Raw(contact.sender?.uuid ?: ""),
                lastContactedAt = DateFormatter.formatDate(contact.date, context)
        )
    }

    /** One footer after the persons, once there are 30 or more. */
    private inner class SectionFooter : ItemList<PersonSearchResult> {
        /**
         * The footer's signal is worked out again from its own size after each change of the
         * persons, and its current size is the starting value.
         */
        override fun changes(): Observable<ItemList.Change> =
                gate(persons.changes().map { size > 0 }, size > 0)

        override fun get(index: Int): PersonSearchResult {
            // Only index 0 is valid, and only while the footer is present.
            if (index != 0 || size <= 0) {
                throw IllegalStateException("Invalid index ($index) or size ($size).")
            }
            return PersonSearchResult.PersonSectionFooter()
        }

        /**
         * For example, 29 persons give 0, while 30 or 300 give 1.
         */
        override val size
                get() = if (persons.size < 30) 0 else 1

        override fun iterator() = ItemIterator(this)
    }
}
