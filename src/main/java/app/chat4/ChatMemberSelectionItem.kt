package app.chat4

import net.dorviria.domain.person.PersonId

/**
 * One selectable member row with its removable flag.
 */
data class ChatMemberSelectionItem(
    val personId: PersonId,
    val name: String,
    val removable: Boolean
) {
    /** A row keyed by the member's card id. */
    constructor(personId: PersonId, cardId: Long, removable: Boolean) : this(personId, cardId.toString(), removable)
}
