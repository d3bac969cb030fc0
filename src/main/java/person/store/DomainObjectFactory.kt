package person.store

import android.content.Context
import app.contact.card.cardImageFor
import app.contact.card.fullNameOrStatus
import app.contact.card.postItError
import app.contact.card.postItMessageFor
import app.contact.card.summarizedStatusOf
import app.contact.card.userIconOf
import app.model4.ShareScope
import app.person2.LinkStatusIcon
import app.person2.PersonIdentity
import app.person2.PersonListItemImpl
import app.profile.card.EntryStatus
import core.option.Option
import core.option.toOption
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.datasource.sqlite.SQLitePerson
import net.dorviria.domain.person.PersonId

/**
 * Builds the person list rows (PersonIdentity.PersonListItem) from the local database's persons,
 * with the texts that need the context (the name or the card's update status, the scan error).
 */
class DomainObjectFactory(private val context: Context) {

    /**
     * The row of [person]: company, department and title of its first card, the link icon of its
     * kind (none while its card is still being entered or failed).
     */
    fun personListItem(personId: PersonId, person: SQLitePerson): PersonIdentity.PersonListItem {
        val shareScope = ShareScope.fromValue(person.personKind.value)
        val linkStatusIcon = when (summarizedStatusOf(person).getOrNull()) {
            EntryStatus.SummarizedStatus.IN_PROGRESS,
            EntryStatus.SummarizedStatus.FAILED,
            EntryStatus.SummarizedStatus.UNKNOWN -> LinkStatusIcon.NONE
            EntryStatus.SummarizedStatus.FINISHED, null -> LinkStatusIcon.fromKind(shareScope, true)
        }
        val card = person.firstCard
        return PersonListItemImpl(
            personId,
            shareScope,
            linkStatusIcon,
            cardImageFor(person),
            card.companyName,
            card.department,
            card.title,
            fullNameOrStatus(person, context),
            summarizedStatusOf(person),
            userIconOf(person),
            postItMessageFor(person),
            postItError(person, context)
        )
    }
}

/** The row of [personId] from [personDao], or None when the person is not in the database. */
fun getPersonListItem2(
    personDao: PersonDao,
    factory: DomainObjectFactory,
    personId: PersonId
): Option<PersonIdentity.PersonListItem> =
    personDao.findPerson(personId.value, false)?.let { factory.personListItem(personId, it) }.toOption()
