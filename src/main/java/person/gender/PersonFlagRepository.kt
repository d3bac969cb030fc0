/*
 * Looks up a person's boolean flag, which may be null, or streams its updates.
 */
package person.gender

import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Flowable

interface PersonFlagRepository {
    fun find(personId: PersonId): Boolean?;
    fun observe(personId: PersonId): Flowable<Boolean>;
}
