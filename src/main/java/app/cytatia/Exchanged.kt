/*
 * Pairs a message text with a person's id and share scope.
 */
package app.cytatia

import app.model4.ShareScope
import net.dorviria.domain.person.PersonId

data class Exchanged(
		val message: String,
		val personId: PersonId,
		val personKind: ShareScope
)
