// Stands in for the app's server (see Server): the event log that the app's background sync
// (appreset.EventSyncer) reads, /eight_users/me/events.json. The events are computed from the
// user's exchanges ("contacts"): each person that became the user's contact in or after the second of
// the user's last full download (AllSync's reservation; exchange times are whole seconds) is a "create person" event (kind 51) fired when they
// exchanged; "since" (an earlier event's fired_at) lists those fired at or after it, oldest first.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class EventSyncer {
    private EventSyncer() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]");

    static void register(final Server s) {
        s.get("/eight_users/me/events.json", r -> {
            final ObjectNode user = r.me();
            final String since = r.param("since");
            long from = since == null ? 0 : millis(since);
            if (since == null) {
                for (final JsonNode reservation : s.state.table("download_reservations")) {
                    if (reservation.path("user_id").asText().equals(user.path("id").asText())) from = reservation.path("created_at").asLong() / 1000 * 1000;
                }
            }
            final List<JsonNode> contacts = new ArrayList<>();
            for (final JsonNode contact : s.state.table("contacts")) {
                final long at = millis(contact.path("exchanged_at").asText());
                if (contact.path("user_id").asText().equals(user.path("id").asText()) && at >= from) contacts.add(contact);
            }
            contacts.sort(Comparator.comparingLong(c -> millis(c.path("exchanged_at").asText())));
            final ObjectNode answer = Server.JSON.createObjectNode();
            final ArrayNode events = answer.putArray("events");
            for (final JsonNode contact : contacts) {
                events.addObject().putObject("event").put("id", contact.path("person_id").asLong()).put("kind", 51)
                    .put("fired_at", contact.path("exchanged_at").asText()).put("person_id", contact.path("person_id").asLong());
            }
            return answer;
        });
    }

    private static long millis(final String time) {
        return OffsetDateTime.parse(time, TIME).toInstant().toEpochMilli();
    }
}
