/*
 * Wraps an event participant's numeric id in its own data type.
 */
package app.feed.model

data class EventParticipantId(
    val id: Long,
)
