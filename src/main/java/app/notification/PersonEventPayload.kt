/*
 * Person event notifications in two variants, chosen by create; both need numeric tap action,
 * person id and person kind keys, and fail if any is missing.
 */
package app.notification

import app.action2.ActionId
import app.model4.ShareScope
import net.dorviria.domain.person.PersonId

sealed class PersonEventPayload(map: Map<String, String>) : FirebaseMessage(map) {
    val tapAction: ActionId =
        ActionId(map.getValue("tap_action_id").toLong())

    val personId: PersonId =
        PersonId(map.getValue("person_id").toLong())

    val personKind: ShareScope =
        ShareScope.fromValue(map.getValue("person_kind").toInt())

    class PersonEventWithBodyPayload(map: Map<String, String>) : PersonEventPayload(map) {
        // toString turns a missing body into the text "null"; create picks this variant only when
        // body is present.
        val body: String = map["body"].toString()
    }

    class PersonEventBarePayload(map: Map<String, String>) : PersonEventPayload(map)
}
