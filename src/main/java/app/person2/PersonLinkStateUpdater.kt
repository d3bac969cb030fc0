/*
 * Contract for recording whether the person with the given id is linked.
 */
package app.person2

import net.dorviria.domain.person.PersonId

interface PersonLinkStateUpdater {
    fun setLinked(personId: PersonId, isLinked: Boolean)
}
