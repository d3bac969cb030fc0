/*
 * Foreground person notification that needs numeric person id and person kind keys; a missing one
 * throws.
 */
package app.notification

import app.model4.ShareScope
import net.dorviria.domain.person.PersonId

class PersonKindPayload(map: Map<String, String>) : FirebaseMessage(map) {

    val personId: PersonId =
        PersonId(map.getValue("person_id").toLong())

    val personKind: ShareScope =
        ShareScope.fromValue(map.getValue("person_kind").toInt())
}
