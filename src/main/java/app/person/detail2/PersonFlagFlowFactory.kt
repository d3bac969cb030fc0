/*
 * Returns, for a person id, a flow whose value is an optional boolean.
 */
package app.person.detail2

import net.dorviria.domain.person.PersonId

interface PersonFlagFlowFactory {
    fun getFlow(personId: PersonId): NestedBooleanFlow
}
