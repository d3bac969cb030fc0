/*
 * An event person is either a public entry carrying profile details, identified by its PersonId,
 * or one hidden entry whose id is the object itself.
 */
package app.feed.model

import app.identity.Identifiable
import app.model4.ShareScope
import net.dorviria.domain.person.PersonId

sealed class EventPersonEntry : Identifiable {
    data class Public(
        val personId: PersonId,
        val personKind: ShareScope,
        val icon: OnAirIcon,
        val name: String,
        val companyName: String
    ) : EventPersonEntry() {
        override val id: PersonId = personId
    }

    object HiddenEventPerson : EventPersonEntry() {
        override val id: Any = this
    }
}
