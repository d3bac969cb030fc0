/*
 * Asynchronous lookup of a person's list item; the Single's value may be an empty Option.
 */
package app.person2

import core.option.Option
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.Single

interface PersonListItemSource {
    fun getPersonListItem(personId: PersonId): Single<Option<PersonIdentity.PersonListItem>>
}
