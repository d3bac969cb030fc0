/*
 * Two people lists with their own count fields; the tab counts read those fields, not the list
 * sizes.
 */
package galrilia

import net.dorviria.domain.person.PersonId

data class SkillTaggedPeople(
    val myNetworkPeopleCount: Int,
    val myNetworkPeople: List<PersonId>,
    val collaboratablePeopleCount: Int,
    val collaboratablePeople: List<CollaboratablePerson>
)
