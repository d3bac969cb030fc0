/*
 * Feeds FirebaseMessage.create plain string maps and checks which payload subtype and
 * NotificationType come back. Kind 431 gives a person event and 3000 gives a room message. An
 * unrecognised code gives UNKNOWN and a missing code gives NONE.
 */
package app.notification

import notification.type.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Push payloads are typed by their "kind" code. */
class FirebaseMessageTest {
    /**
     * A person event with every field except body. The tests add body to select the other variant.
     */
    private val person = mapOf("kind" to "431", "tap_action_id" to "4", "person_id" to "10", "person_kind" to "3")

    @Test
    fun eventAboutPersonPicksTheBodyVariantByThePresenceOfBody() {
        // An empty body still counts as present, because the variant depends on whether the key
        // exists, not on its text.
        assertTrue(FirebaseMessage.create(person + ("body" to "")) is PersonEventPayload.PersonEventWithBodyPayload)
        assertTrue(FirebaseMessage.create(person) is PersonEventPayload.PersonEventBarePayload)
    }

    @Test
    fun roomMessageKeepsItsRoomAndDefaults() {
        val payload = FirebaseMessage.create(mapOf("kind" to "3000", "room_id" to "77")) as RoomPayload
        assertEquals(77L, payload.roomId)
        assertEquals(NotificationType.EIGHT_MESSAGE, payload.kind)
        // The absent message falls back to an empty string.
        assertEquals("", payload.message)
    }

    @Test
    fun unknownOrMissingKindGivesUnknownPayload() {
        assertEquals(NotificationType.UNKNOWN, FirebaseMessage.create(mapOf("kind" to "999")).kind)
        // An unrecognised code yields UNKNOWN, while a map with no kind yields NONE and, as the
        // next line checks, still an UnknownPayload.
        assertEquals(NotificationType.NONE, FirebaseMessage.create(emptyMap()).kind)
        assertTrue(FirebaseMessage.create(emptyMap()) is UnknownPayload)
    }

    @Test(expected = NumberFormatException::class)
    fun nonNumericBadgeFailsTheWholePayload() {
        // badge is parsed as a number while the payload is built, so one bad field throws instead
        // of producing any payload.
        FirebaseMessage.create(mapOf("kind" to "3000", "badge" to "many"))
    }
}
