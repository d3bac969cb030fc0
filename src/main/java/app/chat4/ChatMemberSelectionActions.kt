/*
 * Declares the edits to a chat member selection: adding, removing or clearing people.
 */
package app.chat4

import net.dorviria.domain.person.PersonId

interface ChatMemberSelectionActions {
    fun addPerson(personId: PersonId)
    fun removePerson(personId: PersonId)
    fun clear()
}
