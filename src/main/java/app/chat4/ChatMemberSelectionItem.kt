/*
 * Holds one selected chat member: person id, shown name and removal permission.
 */
package app.chat4

import net.dorviria.domain.person.PersonId

data class ChatMemberSelectionItem(
    val personId: PersonId,
    val name: String,
    val removable: Boolean
)
