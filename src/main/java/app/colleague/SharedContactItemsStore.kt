package app.colleague

import app.colleague.ListItem.FriendCardHeader
import app.display.DisplayDepartmentTitle
import app.model.PersonProfile
import app.model.SyncRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person2.ClickableEmail
import core.option.None
import core.option.Option
import core.option.Some
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

/**
 * The rows of a contact a team member shared with the user's team (SharedFriendCardDetailActivity):
 * the header with the contact's name, the company, department and title, and the team colleagues
 * who met the contact. Read from Realm, where the screen's loads keep them: the contact's person
 * record as PersonDetailQuery saves it (ProfileApiMapper.applyPersonFields: uuid = name,
 * lastName = company, familyName / givenName = department / title) and the contact's shared-contact
 * record (app.model.SyncRecord, written by company.sync.SharedContactSync: one card per colleague,
 * its sender the colleague). Built again after each change of either record; no rows until the
 * person record is stored. Subscribed to on the main thread (Realm's change listeners need a looper).
 */
class SharedContactItemsStore(
    private val realmManager: RealmProvider,
    private val personId: PersonId
) : ProfileCardSource {

    /** What the rows show of one person, copied out of the Realm record. */
    private class Person(
        val personId: PersonId,
        val name: String,
        val photo: String,
        val company: String,
        val companyId: Option<net.dorviria.domain.company.CompanyId>,
        val department: String,
        val title: String
    )

    @Volatile
    private var items: List<ListItem> = emptyList()

    private val contact: Observable<Option<Person>> =
        realmManager.asChangesetObservable({ realm ->
            realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        }).map { change -> change.collection.firstOrNull()?.let { Some(personOf(it)) } ?: None }

    private val colleagues: Observable<List<Person>> =
        realmManager.asChangesetObservable({ realm ->
            realm.where(SyncRecord::class.java).equalTo("version", personId.value).findAll()
        }).map { change ->
            change.collection.firstOrNull()?.pending.orEmpty()
                .mapNotNull { card -> card.sender?.let { personOf(it) } }
                .distinctBy { it.personId }
        }

    private val changes: Observable<List<ListItem>> =
        Observable.combineLatest(contact, colleagues) { person, met -> buildItems(person, met) }
            .doOnNext { items = it }
            .share()

    override fun observeChanges(): Observable<List<ListItem>> = changes

    /** The rows last built; empty until the first build. */
    override fun getValue(): List<ListItem> = items

    private fun personOf(record: PersonProfile) = Person(
        record.getPersonId(), record.uuid, record.timezone, record.lastName, record.companyIdOption,
        record.familyName, record.givenName
    )

    private fun buildItems(contact: Option<Person>, colleagues: List<Person>): List<ListItem> {
        val person = (contact as? Some)?.value ?: return emptyList()
        // A shared contact is no contact of the user: no phones, no mail, nothing to invite.
        val header = FriendCardHeader(
            person.name, emptyList(), ClickableEmail("", person.company, person.name), FriendCardHeader.ActionArea.NoAction
        )
        val company = if (person.company.isEmpty()) null else
            ListItem.Company(ProfileItem.CompanyItem(person.companyId, person.company))
        val departmentAndTitle = if (person.department.isEmpty() && person.title.isEmpty()) null else
            ListItem.DepartmentAndTitle(ProfileItem.DepartmentAndTitleItem(DisplayDepartmentTitle(person.department, person.title)))
        val connected = if (colleagues.isEmpty()) null else
            ListItem.ConnectedColleagues(
                ProfileItem.ConnectedColleaguesItem(
                    colleagues.map {
                        ConnectedColleagueItem(
                            it.personId,
                            if (it.photo.isEmpty()) UserIcon.NoImage else UserIcon.Url(it.photo),
                            it.name,
                            DisplayDepartmentTitle(it.department, it.title)
                        )
                    }
                )
            )
        return listOfNotNull(header, company, departmentAndTitle, connected)
    }
}
