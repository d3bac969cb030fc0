/*
 * Creates a boolean value source for the person with the given id.
 */
package app.person.detail2

import net.dorviria.domain.person.PersonId

interface PersonBooleanFlowFactory {
    fun create(personId: PersonId): PersonBooleanFlow
}
