/*
 * Streams one person's profile from SQLite. Each change signal from findEntriesByPersonId, plus
 * one initial signal, triggers a fresh findPerson lookup on the io scheduler, converted with
 * toPersonProfile. A missing person or a failed lookup emits None, and each result is cached for
 * getValue.
 */
package app.person.detail

import core.option.toOption
import core.option.Option
import app.datasource.query.findEntriesByPersonId
import app.datasource.query.toPersonProfile
import app.person2.PersonProfile
import app.person2.PersonProfileSource
import core.option.None
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.datasource.sqlite.CardSqliteDataSource
import net.dorviria.datasource.sqlite.PersonDao
import net.dorviria.domain.person.PersonId

class PersonDetailSqliteStore(
    private val personDao: PersonDao,
    private val cardDao: CardSqliteDataSource,
    private val personId: PersonId
) : PersonProfileSource {

    private var cachedValue: PersonProfile? = null

    private val stateHolder: Observable<Option<PersonProfile>> =
        personDao.findEntriesByPersonId(personId)
            .map { }
            .startWithItem(Unit)
            .observeOn(Schedulers.io())
            .map {
                try {
                    personDao.findPerson(personId.value, false)
                        ?.toPersonProfile(cardDao)
                        .toOption()
                } catch (e: Exception) {
                    None
                }
            }
            .onErrorReturnItem(None)
            .doOnNext {
                cachedValue = it.getOrNull()
            }
            .share()

    override fun observeChanges(): Observable<Option<PersonProfile>> = stateHolder
    override fun getValue(): Option<PersonProfile> = cachedValue.toOption()
}
