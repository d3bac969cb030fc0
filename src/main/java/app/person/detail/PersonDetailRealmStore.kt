/*
 * Turns the Realm row for one person into a PersonProfile stream. A changeset observable re-runs a
 * personIdRaw query on each change. The first matching row, with its contacts, groups and company,
 * is mapped into domain objects, and empty results emit nothing. Each mapped profile is stored in
 * cachedValue before being wrapped in Some and multicast, so getValue reflects the last emission
 * only once observeChanges has been subscribed.
 */
package app.person.detail

import android.content.Context
import core.option.toOption
import app.colleague.MutualAcquaintance
import core.option.None
import core.option.Option
import core.option.Some
import app.environment.EnvironmentConfig
import app.model.PersonProfile as RealmPersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import app.profile.card.CurrentJobProfileCard
import app.profile.card.EntryStatus
import card.toPublicPersonBasic
import app.rx.dispatch.mapNotNull
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId

class PersonDetailRealmStore(
    realmManager: RealmProvider,
    private val personId: PersonId,
    private val context: Context,
    private val environmentConfiguration: EnvironmentConfig
) : PersonProfileSource {

    /**
     * Written by doOnNext for each mapped profile and set back to null by the third
     * asChangesetObservable callback; getValue reads it, so it stays null until the shared stream
     * has emitted.
     */
    private var cachedValue: PersonProfile? = null

    /**
     * share() lets all observeChanges subscribers use one upstream query, started with the first
     * subscriber and dropped after the last one leaves.
     */
    private val stateHolder: Observable<Option<PersonProfile>> = realmManager.asChangesetObservable(
        { realm ->
            realm.where(RealmPersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        },
        { },
        { cachedValue = null }
    ).mapNotNull { change ->
        // Fails unless the results still belong to a typed Realm
        change.collection.realm
        // Only the first matching row is used; empty results make this lambda return null, which
        // mapNotNull drops, so a missing person never produces None here.
        change.collection.firstOrNull()?.let {
            PersonProfile(
                personId = it.personId,
                uuid = it.uuid,
                timezone = it.timezone,
                isMe = it.isMe,
                linkRequestStatus = Some(it.typeEnum),
                currentJobProfileCards = it.contacts.map {
                    // A contact whose url is null gets None for companyId, and its raw status is
                    // converted through EntryStatus.of.
                    CurrentJobProfileCard(
                        id = CardId(it.id),
                        name = it.title,
                        email = it.label,
                        companyId = it.url?.let { CompanyId(it) }.toOption(),
                        companyName = it.icon,
                        department = it.summary,
                        title = it.notes,
                        mobile = it.owner,
                        postalCode = it.email,
                        phoneNumber = it.phone,
                        departmentMainDial = it.code,
                        directLineNumber = it.tag,
                        faxNumber = it.category,
                        corporateUrl = it.reference,
                        address = it.address,
                        isActive = it.isActive,
                        status = EntryStatus.of(it.status)
                    )
                },
                careers = it.groups.map {
                    // Arguments are positional, so their order must match the CareerImpl
                    // constructor exactly; reordering either side would silently swap fields of
                    // the same type.
                    CareerImpl(
                        it.imageUrlBase,
                        it.isActive,
                        it.rowId,
                        it.fullName,
                        it.fullNameReading,
                        it.companyId,
                        it.companyName,
                        it.companyNameReading,
                        it.department,
                        it.title,
                        it.email,
                        it.companyPhoneNumber,
                        it.departmentNumber,
                        it.directLineNumber,
                        it.companyFaxNumber,
                        it.mobilePhoneNumber,
                        it.postalCode,
                        it.address,
                        it.url,
                        it.sortOrder,
                        it.createdAt,
                        it.updatedAt
                    )
                },
                isActive = it.isActive,
                avatarUrl = it.avatarUrl,
                mutualAcquaintance = it.company?.let {
                    // A null company gives None for mutualAcquaintance; otherwise its persons are
                    // converted with toPublicPersonBasic.
                    MutualAcquaintance(
                        personId = PersonId(it.personIdRaw),
                        count = it.count,
                        persons = it.persons.map { it.toPublicPersonBasic() }
                    )
                }.toOption(),
                publicProfileUrl = it.subtitle.let {
                    // The URL is endpoint, then path resource, then subtitle: endpoint E, resource
                    // P and subtitle s give Some(E + P + s), while an empty subtitle gives None.
                    if (it.isNotEmpty()) {
                        (environmentConfiguration.apiEndPoint + context.getString(net.eightapp.R.string.path_public_profile_base) + it).toOption()
                    } else {
                        None
                    }
                }
            )
        }
    }.doOnNext {
        cachedValue = it
    }.map {
        // Every value reaching here is non-null, so this stream only ever emits Some.
        it.toOption()
    }.share()

    override fun observeChanges(): Observable<Option<PersonProfile>> = stateHolder
    override fun getValue(): Option<PersonProfile> = cachedValue.toOption()
}
