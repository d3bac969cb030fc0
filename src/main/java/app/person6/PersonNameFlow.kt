/*
 * Merges two name sources for one person: the first card's full name from the SQL person store,
 * and the profile subtitle from realm, so the source that emitted last decides the value. Each
 * distinct value is cached for getValue, which returns an empty string until nameFlow emits.
 * Nothing is queried until observeChanges is subscribed.
 */
package app.person6

import app.datasource.query.findEntriesByPersonId
import app.model.PersonProfile
import app.model5.RealmProvider
import app.model5.asChangesetObservable
import app.person2.StringSource
import app.rx.dispatch.filterSome
import app.rx.dispatch.mapToOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Observable

class PersonNameFlow(
    private val personDao: PersonDao,
    realmManager: RealmProvider,
    private val personId: PersonId
) : StringSource {
    
    /**
     * Written by nameFlow's doOnNext, and also cleared by the third callback passed to
     * asChangesetObservable in statusFlow.
     */
    private var cachedName = ""
    
    /**
     * Emits the person's name at subscription and after each entry change, read off the main thread
     * and handed on on it (as the realm source emits); a missing person or null name is skipped.
     */
    private val cardFlow = personDao
        .findEntriesByPersonId(personId)
        .map { Unit }
        .startWithItem(Unit)
        .observeOn(Schedulers.newThread())
        .mapToOption { personDao.findPerson(personId.value, false) }
        .map { it.map { person -> person.firstCard.fullName } }
        .filterSome()
        .observeOn(AndroidSchedulers.mainThread())
        .share()
    
    /**
     * Emits the subtitle of the first profile matching this person id, or an empty string when
     * none matches, so an absent profile can replace a card name in nameFlow.
     */
    private val statusFlow = realmManager
        .asChangesetObservable({ realm ->
            realm.where(PersonProfile::class.java)
                .equalTo("personIdRaw", personId.value)
                .findAll()
        }, { }, { cachedName = "" })
        .mapToOption { it.collection.firstOrNull() }
        .map { it.getOrNull()?.subtitle.orEmpty() }
        .share()
    
    /**
     * Repeats across both sources are dropped, e.g. card name "A" followed by subtitle "A" emits
     * once; share lets concurrent subscribers use one upstream subscription.
     */
    private val nameFlow = Observable
        .merge(cardFlow, statusFlow)
        .distinctUntilChanged()
        .doOnNext { cachedName = it }
        .share()
    
    /**
     * The cache only moves while nameFlow is subscribed, so without a subscriber this stays at its
     * last value.
     */
    override fun getValue(): String = cachedName

    override fun observeChanges(): Observable<String> = nameFlow
    
}
