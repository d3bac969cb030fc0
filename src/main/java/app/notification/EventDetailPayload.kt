/*
 * Event detail notification: event id and tap action id are required numeric keys, so a missing or
 * non-numeric one throws; body defaults to empty.
 */
package app.notification

import app.action2.ActionId
import net.dorviria.domain.onAir.EventId

class EventDetailPayload(map: Map<String, String>) : FirebaseMessage(map) {
    val eventId: EventId =
        EventId(map.getValue("event_id").toLong())
    val tapAction: ActionId =
        ActionId(map.getValue("tap_action_id").toLong())
    val body = map["body"] ?: ""
}
