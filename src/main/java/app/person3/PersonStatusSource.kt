/*
 * Exposes one person's card status both as a stream and as a direct read. The stream maps each
 * changeset of the person's PersonProfile results through PersonStatusMapper. `getValue` queries
 * Realm on the calling thread through PersonStatusQuery, so it works without a subscription and
 * yields UNKNOWN when the person is absent.
 */
package app.person3

import app.model.PersonProfile
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import app.person.detail2.PersonDetailFlow as PersonStatusFlow
import app.person2.VisibilitySetting as CardStatus
import personstatus.PersonStatusMapper
import app.model5.RealmProvider
import app.model5.asChangesetObservable

internal class PersonStatusSource(
    private val realmManager: RealmProvider,
    val personId: PersonId
) : PersonStatusFlow {
    override fun observeChanges(): Observable<CardStatus> = realmManager
        .asChangesetObservable({ realm ->
            realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        })
        .map(PersonStatusMapper)

    override fun getValue(): CardStatus = realmManager.readQuery(PersonStatusQuery(this))
}
