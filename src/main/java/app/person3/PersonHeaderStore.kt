package app.person3

import android.content.Context
import app.datasource.query.findEntriesByPersonId
import app.deeplink.SearchTextNormalizer
import app.model.PersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person.detail2.LinkRequestStatus
import app.person.detail2.PersonDetailHeader
import app.person.detail2.PersonDetailHeaderProvider
import app.person2.ImageSource
import core.option.None
import core.option.Some
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import net.eightapp.R

/**
 * The header of a person the user asks to link with (the link request comment and email screens):
 * the person's Realm record as the profile and search loads write it (ProfileApiMapper
 * .applyPersonFields: name, photo URL, company, department and title), or else the person's card
 * among the user's contacts (PersonDetailMapper, the SQLite half of the detail header), or else
 * an empty header. Built again (on the io thread) after each change of the Realm record or of the
 * contact, and delivered on the main thread, where the screens draw it.
 */
class PersonHeaderStore(
    private val context: Context,
    private val personId: PersonId,
    private val personDao: PersonDao,
    private val realmManager: RealmProvider
) : PersonDetailHeaderProvider {

    override fun getValue(): PersonDetailHeader =
        realmManager.readQuery { realm ->
            realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findFirst()?.let { headerOf(it) }
        } ?: personDao.findPerson(personId.value, true)?.let { PersonDetailMapper(context).createHeader(it, None) }
        ?: emptyHeader()

    override fun observeChanges(): Observable<PersonDetailHeader> =
        Observable.merge(
            realmManager.asChangesetObservable({ realm ->
                realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
            }).map { Unit },
            personDao.findEntriesByPersonId(personId).map { Unit }
        )
            .observeOn(Schedulers.io())
            .map { getValue() }
            .observeOn(AndroidSchedulers.mainThread())

    private fun headerOf(person: PersonProfile): PersonDetailHeader {
        val name = person.uuid
        return PersonDetailHeader(
            personId,
            ImageSource.Url("eight_api:///p/${personId.value}/theme"),
            if (person.timezone.isBlank()) UserIcon.NoImage else UserIcon.Url(person.timezone),
            name,
            name,
            context.getDrawable(R.drawable.icon_eight_blue).let { if (it == null) None else Some(it) },
            false,
            person.lastName,
            SearchTextNormalizer.formatDepartmentAndTitle(context, person.familyName, person.givenName),
            "",
            emptyList(),
            None,
            None,
            false,
            when (person.typeEnum) {
                app.person2.LinkRequestStatus.REQUEST_RECEIVED -> LinkRequestStatus.Received(None)
                app.person2.LinkRequestStatus.REQUEST_SENT -> LinkRequestStatus.Accepted
                else -> LinkRequestStatus.Unrequested
            }
        )
    }

    private fun emptyHeader() = PersonDetailHeader(
        personId, ImageSource.ResId(), UserIcon.NoImage, "", "", None, false, "", "", "", emptyList(), None, None, false,
        LinkRequestStatus.Unrequested
    )
}
