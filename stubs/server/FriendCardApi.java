// Stands in for the app's server (see Server): the paths of the app's api.client.FriendCardApi.
// A scanned friend card is registered ("friend_cards", one row per card with its owner, a new
// person id and the card's fields): its images are kept (State.files); the service digitizes cards
// by hand, so a card sent as an image has empty fields until edited, and one sent with an OCR
// result (OcrResultCardApi) takes that result's fields. A unique key sent twice is a 409; an empty
// one is no key (the card is new). The
// invitation candidates are the contacts of the user's friend cards who are not on Eight and not yet
// invited ("invitations"), exchanged within the period asked for.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class FriendCardApi {
    /** The card fields that the app sends and reads. */
    static final String[] FIELDS = {"front_full_name", "front_full_name_reading", "front_email", "front_company_name",
        "front_company_name_reading", "front_department", "front_title", "front_postal_code", "front_address",
        "front_company_phone_number", "front_department_number", "front_direct_line_number", "front_company_fax_number",
        "front_mobile_phone_number", "front_url1"};

    /** The ISO 8601 times the app sends and the cards hold ("2024-03-05T10:00:00+0900"). */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]");

    private FriendCardApi() {
    }

    static void register(final Server s) {
        s.post("/friend_cards.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            final Map<String, Server.Part> parts = r.parts();
            final String key = text(parts, "unique_key");
            if (key != null && !key.isEmpty() && s.state.find("friend_cards", "unique_key", key) != null) {
                return Server.Answer.error(409, Map.of("error", "already_registered"));
            }
            final ObjectNode ocr = s.state.find("ocr_result_cards", "id", text(parts, "ocr_result_card_id"));
            final String now = OffsetDateTime.now().withNano(0).toString();
            final ObjectNode card = s.state.table("friend_cards").addObject();
            card.put("id", s.state.nextId());
            card.put("person_id", user.path("person_id").asLong());
            card.put("object_person_id", ocr != null ? ocr.path("person_id").asLong() : s.state.nextId());
            for (final String field : FIELDS) {
                card.put(field, ocr != null ? ocr.path(field).asText() : "");
            }
            if (key != null) card.put("unique_key", key);
            card.put("entry_status", 20);
            card.put("reentry_flag", 0);
            card.put("full_entry_flag", 0);
            card.put("contact_datetime_from", text(parts, "contact[contact_datetime_from]"));
            card.put("created_at", now);
            card.put("updated_at", now);
            final String front = "friend_cards/" + card.path("id").asText() + "/front";
            if (parts.containsKey("front_image[data_multipart]")) {
                s.state.files.put(front, parts.get("front_image[data_multipart]").bytes);
            } else if (ocr != null && s.state.files.containsKey(ocr.path("image").asText())) {
                s.state.files.put(front, s.state.files.get(ocr.path("image").asText()));
            }
            if (parts.containsKey("back_image[data_multipart]")) {
                s.state.files.put("friend_cards/" + card.path("id").asText() + "/back", parts.get("back_image[data_multipart]").bytes);
            }
            final ArrayNode memos = card.putArray("personal_memos");
            if (text(parts, "memos[][text]") != null) {
                final ObjectNode memo = memos.addObject().putObject("personal_memo");
                memo.put("id", s.state.nextId());
                memo.put("data", text(parts, "memos[][text]"));
                memo.put("updated_at", now);
                memo.putArray("image_memos");
            }
            return Server.JSON.createObjectNode().set("friend_card", card.deepCopy());
        });
        s.get("/friend_cards/invitation_candidates.json", r -> candidates(s, r));
        s.put("/friend_cards/{id}.json", r -> {
            final ObjectNode card = own(s, r);
            if (card == null) return null;
            for (final String field : FIELDS) {
                final String value = r.param("friend_card[" + field + "]");
                if (value != null) card.put(field, value);
            }
            card.put("updated_at", OffsetDateTime.now().withNano(0).toString());
            return Server.JSON.createObjectNode().set("friend_card", card.deepCopy());
        });
        s.post("/friend_cards/{id}/rotate.json", r -> {
            final ObjectNode card = own(s, r);
            if (card == null) return null;
            final String side = "back".equals(r.param("side")) ? "back" : "front";
            card.put(side + "_rotation", (card.path(side + "_rotation").asInt() + Integer.parseInt(r.param("angle"))) % 360);
            return Server.JSON.createObjectNode();
        });
    }

    /** The user's friend cards whose contact can be invited, exchanged between from and to (when given). */
    private static Object candidates(final Server s, final Server.Request r) {
        final ObjectNode user = r.user();
        if (user == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
        final ArrayNode candidates = Server.JSON.createArrayNode();
        for (final JsonNode card : s.state.table("friend_cards")) {
            final String person = card.path("object_person_id").asText();
            final String at = card.path("contact_datetime_from").isTextual() ? card.get("contact_datetime_from").asText() : "";
            if (card.path("person_id").asLong() == user.path("person_id").asLong()
                && s.state.find("people", "person_id", person) == null && s.state.find("invitations", "person_id", person) == null
                && (r.param("from") == null || at.isEmpty() || OffsetDateTime.parse(at, STAMP).isAfter(OffsetDateTime.parse(r.param("from"), STAMP)))
                && (r.param("to") == null || at.isEmpty() || OffsetDateTime.parse(at, STAMP).isBefore(OffsetDateTime.parse(r.param("to"), STAMP)))) {
                candidates.addObject().put("person_id", card.path("object_person_id").asLong());
            }
        }
        return candidates;
    }

    /** The user's friend card of the path's id, or null. */
    private static ObjectNode own(final Server s, final Server.Request r) {
        final ObjectNode card = s.state.find("friend_cards", "id", r.path("id"));
        final ObjectNode user = r.user();
        return card == null || user == null || card.path("person_id").asLong() != user.path("person_id").asLong() ? null : card;
    }

    static String text(final Map<String, Server.Part> parts, final String name) {
        final Server.Part part = parts.get(name);
        return part == null ? null : part.text();
    }
}
