/*
 * Event participation notification; both event id and tap action id are required numeric keys, so
 * a missing one throws.
 */
package app.notification

import app.action2.ActionId
import net.dorviria.domain.onAir.EventId

class EventParticipationPayload(map: Map<String, String>) : FirebaseMessage(map) {
    val eventId: EventId =
        EventId(map.getValue("event_id").toLong())
    val tapAction: ActionId =
        ActionId(map.getValue("tap_action_id").toLong())
}
