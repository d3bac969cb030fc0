package colleagues

import app.items.ItemList
import app.model.PersonProfile
import app.model.SyncRecord
import app.model4.ShareScope
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person2.LinkStatusIcon
import app.person2.PersonIdRawValueRepository
import app.person2.PersonIdentity
import app.person2.PersonListItemImpl
import app.profile.card.CardImageUrlSource
import core.option.None
import core.option.Some
import image.toUrl
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon

/**
 * The user's team colleagues connected to a person (ConnectedColleaguesActivity): the senders of
 * the person's shared-contact record (app.model.SyncRecord, written by company.sync.SharedContactSync
 * from the team network's shared contacts: one card per colleague who met the person), each once,
 * the user left out. Read from Realm again after each change of the record; subscribed to on the
 * main thread (Realm's change listeners need a looper). Each change is reported as Unchanged.
 */
class ConnectedColleaguesDataSource(
    private val personId: PersonId,
    private val myPersonId: PersonIdRawValueRepository,
    private val realmManager: RealmProvider
) : ItemList<PersonIdentity.PersonListItem> {

    @Volatile
    private var items: List<PersonIdentity.PersonListItem> = emptyList()

    private val changes: Observable<ItemList.Change> =
        realmManager.asChangesetObservable({ realm ->
            realm.where(SyncRecord::class.java).equalTo("version", personId.value).findAll()
        }, {}, { items = emptyList() })
            .map { change ->
                val me = myPersonId.value
                items = change.collection.firstOrNull()?.pending.orEmpty()
                    .mapNotNull { it.sender }
                    .filter { it.personIdRaw != me }
                    .distinctBy { it.personIdRaw }
                    .map { itemOf(it) }
                ItemList.Change.Unchanged as ItemList.Change
            }
            .share()

    override fun changes(): Observable<ItemList.Change> = changes

    override fun get(index: Int): PersonIdentity.PersonListItem = items[index]

    override val size: Int get() = items.size

    override fun iterator(): Iterator<PersonIdentity.PersonListItem> = items.iterator()

    /** A colleague's row from the person record the team network gave (name, company, department, title, photo). */
    private fun itemOf(person: PersonProfile): PersonIdentity.PersonListItem {
        val id = person.getPersonId()
        val kind = person.kindEnum
        return PersonListItemImpl(
            id,
            kind,
            LinkStatusIcon.fromKind(kind, person.isActive),
            toUrl(CardImageUrlSource.CareerImageSource(id)),
            person.lastName,
            person.familyName,
            person.givenName,
            person.uuid,
            None,
            Some(if (person.timezone.isEmpty()) UserIcon.NoImage else UserIcon.Url(person.timezone)),
            None,
            None
        )
    }
}
