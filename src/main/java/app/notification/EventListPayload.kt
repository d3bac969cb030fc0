/*
 * Event list notification with a required numeric tap action id and a body that defaults to empty.
 */
package app.notification

import app.action2.ActionId

class EventListPayload(map: Map<String, String>) : FirebaseMessage(map) {
    val tapAction: ActionId =
        ActionId(map.getValue("tap_action_id").toLong())
    val body = map["body"] ?: ""
}
