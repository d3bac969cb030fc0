/*
 * Reads one person's flag from the repository, treating a missing flag as false, and streams its
 * updates by adapting the repository's Flowable to an Observable.
 */
package person.gender

import net.dorviria.domain.person.PersonId
import app.webview.ValueSource
import io.reactivex.rxjava3.core.Observable

class PersonBooleanFlag(
    val personId: PersonId,
    val repository: PersonFlagRepository
) : ValueSource<Boolean> {
    override fun getValue() =
        repository.find(personId) ?: false

    override fun observeChanges(): Observable<Boolean> {
        return Observable.fromPublisher(repository.observe(personId))
    }
}
