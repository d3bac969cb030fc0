/*
 * Event-ended notification: event and tap action ids are required numeric keys that throw if
 * missing; tag name may be null, and body defaults to empty.
 */
package app.notification

import app.action2.ActionId
import net.dorviria.domain.onAir.EventId

class EventEndedPayload(map: Map<String, String>) : FirebaseMessage(map) {
    val eventId: EventId =
        EventId(map.getValue("event_id").toLong())
    val tapAction: ActionId =
        ActionId(map.getValue("tap_action_id").toLong())
    val tagName: String? = map["tag_name"]
    val body = map["body"] ?: ""
}
