package app.person.detail

import app.colleague.MutualAcquaintance
import app.model.PersonProfile as RealmPersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import app.rx.dispatch.handleErrors
import card.toPublicPersonBasic
import core.option.None
import core.option.Option
import core.option.Some
import core.option.toOption
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

/**
 * A person's profile as the person's Realm row holds it (the Realm half of [PersonDetailStore], the
 * other version's PersonDetailRealmStore, written for the fields this version stores): the person
 * detail fetch (/p/{id}.json, RecentAccessRepository.saveDetailFromJson) stores the "profile" node
 * there through ProfileApiMapper.applyPersonFields (uuid = name, timezone = photo URL) and
 * EightApiMapper.applyPersonDetails (the mutual acquaintances, in the row's RealmMutualAcquaintance
 * link `company`: stamp = person id, count = total count, events = the people as person rows).
 * The row carries no cards and no careers (those are the person's SQLite cards); linked is the
 * row's isActive, as the tree reads it elsewhere (card.toPublicPersonBasic).
 *
 * Read on the subscribing (looper) thread, again after each change of the row; None while there is
 * no row. A realm that cannot be opened ends the stream without a profile (logged).
 */
class PersonRealmProfileSource(
    private val realmManager: RealmProvider,
    private val personId: PersonId
) : PersonProfileSource {

    @Volatile
    private var cachedValue: Option<PersonProfile> = None

    private val changes: Observable<Option<PersonProfile>> =
        realmManager.asChangesetObservable({ realm ->
            realm.where(RealmPersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        })
            .map { change -> change.collection.firstOrNull()?.let(::profileOf).toOption() }
            .handleErrors()
            .doOnNext { cachedValue = it }
            .share()

    override fun observeChanges(): Observable<Option<PersonProfile>> = changes

    override fun getValue(): Option<PersonProfile> = cachedValue

    private fun profileOf(row: RealmPersonProfile): PersonProfile = PersonProfile(
        personId = row.getPersonId(),
        fullName = row.uuid,
        photoUrl = row.timezone,
        isMe = row.isMe(),
        linkRequestStatus = Some(row.typeEnum),
        currentJobCards = emptyList(),
        careers = emptyList(),
        isLinked = row.isActive,
        linkRequestReceivedMessage = row.avatarUrl,
        mutualAcquaintance = row.company?.let { mutual ->
            MutualAcquaintance(PersonId(mutual.stamp), mutual.count, mutual.events.map { it.toPublicPersonBasic() })
        }.toOption(),
        personUrl = None
    )
}
