/*
 * Reports whether this person's profile is loaded and caches the latest answer. `observeChanges`
 * maps each changeset of the person's PersonProfile results to a Boolean and stores it. `getValue`
 * only returns that stored flag, which stays false until something subscribes and an event
 * arrives.
 */
package app.person3

import app.model.PersonProfile
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId
import app.model.PersonRecord
import app.model5.RealmProvider
import app.model5.asChangesetObservable

internal class PersonExistsSource(
    private val realmManager: RealmProvider,
    val personId: PersonId
) : PersonRecord {
    private var loaded = false

    override fun observeChanges(): Observable<Boolean> = realmManager
        .asChangesetObservable({ realm ->
            realm.where(PersonProfile::class.java).equalTo("personIdRaw", personId.value).findAll()
        })
        .map(LoadedEvent::isLoaded)
        .doOnNext { loaded = it }

    override fun getValue() = loaded
}
