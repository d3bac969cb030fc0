/*
 * Chat room notification; a missing room id becomes 0, while a non-numeric one throws.
 */
package app.notification

class RoomPayload(map: Map<String, String>) : FirebaseMessage(map) {
    val roomId: Long = map["room_id"]?.toLong() ?: 0L
}
