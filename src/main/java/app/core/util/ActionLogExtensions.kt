package app.core.util

import app.action2.ActionId
import app.actionlog.ActionLogger
import app.post.item.PostValue
import app.post.item.TrackingTag
import com.fasterxml.jackson.databind.ObjectMapper

private val objectMapper = ObjectMapper()

/**
 * The map as a JSON object, the property text of an action log. A null map gives the empty
 * property, as the loggers send for an event without parameters.
 */
fun Map<String, Any?>?.toJson(): String = if (this == null) "" else objectMapper.writeValueAsString(this)

/**
 * The property of a feed impression event: the shown articles' uuids, with the post's tracking
 * tag when it has one.
 */
fun List<PostValue>.toLogParams(trackingTag: TrackingTag?): String {
    val params = linkedMapOf<String, Any?>("article_uuids" to map { it.rawValue })
    if (trackingTag != null) {
        params["tracking_tag"] = trackingTag.json
    }
    return params.toJson()
}

/**
 * Sends an event under the given action id with its JSON property.
 */
fun ActionLogger.logEvent(actionId: ActionId, property: String) {
    logIdText(actionId.value, property)
}
