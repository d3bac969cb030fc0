// Stands in for the app's server: the paths of the app's api.client.MyCardApi that the app calls:
// the user's own cards ("my_cards", each under "my_card", the keys CardSqliteDataSource reads) and
// a card's job status, which the change writes to its row of "cards". A card photographed and sent
// (POST /my_cards.json) is kept with its image (State.files, served as /my_card_images/{id}) and
// empty fields, being digitized (entry status 20) as the service does by hand; sent as the main
// card, it becomes the primary one. The friends told of a new card are kept on it
// ("noticed_friend_card_ids": the ids sent, each a contact's card or a card the user scanned), and
// the comment for them is kept on it too ("notice_comment", from the query's "body"). An edited card
// (PUT /my_cards/{id}.json) keeps the fields and career dates sent ("eight_card[...]") on its row.
package server;

import com.fasterxml.jackson.databind.JsonNode;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MyCardApi {
    private MyCardApi() {
    }

    static void register(final Server s) {
        s.get("/my_cards.json", r -> {
            final List<Object> cards = new ArrayList<>();
            for (final JsonNode card : cards(s.state, r.me().path("person_id").asLong())) {
                cards.add(Map.of("my_card", card));
            }
            return Map.of("my_cards", cards);
        });
        s.post("/my_cards.json", r -> {
            final Map<String, Server.Part> parts = r.parts();
            final long personId = r.me().path("person_id").asLong();
            final boolean primary = "true".equals(FriendCardApi.text(parts, "is_primary"));
            final String order = FriendCardApi.text(parts, "display_order");
            final List<JsonNode> others = cards(s.state, personId);
            for (final JsonNode other : others) {
                if (primary) ((ObjectNode) other).put("is_primary", 0);
                if (order != null) ((ObjectNode) other).put("display_order", other.path("display_order").asInt() + 1);
            }
            final String now = OffsetDateTime.now().withNano(0).toString();
            final ObjectNode card = s.state.table("cards").addObject();
            card.put("id", s.state.nextId());
            card.put("person_id", personId);
            for (final String field : FriendCardApi.FIELDS) card.put(field, "");
            final String from = FriendCardApi.text(parts, "eight_card[career_date_from]");
            final String to = FriendCardApi.text(parts, "eight_card[career_date_to]");
            card.put("display_order", order != null ? Integer.parseInt(order) : others.size() + 1);
            card.put("career_date_from", from == null ? "" : from);
            card.put("career_date_to", to == null ? "" : to);
            card.put("created_at", now);
            card.put("updated_at", now);
            card.put("entry_status", 20);
            card.put("job_status", FriendCardApi.text(parts, "job_status"));
            card.put("is_primary", primary ? 1 : 0);
            card.put("is_activated", 1);
            s.state.files.put("/my_card_images/" + card.path("id").asText(), parts.get("front_image[data_multipart]").bytes);
            return Map.of("my_card", card);
        });
        s.put("/my_cards/{id}.json", r -> {
            final ObjectNode card = s.state.find("cards", "id", r.path("id"));
            if (card == null || card.path("person_id").asLong() != r.me().path("person_id").asLong()) return null;
            for (final String field : FriendCardApi.FIELDS) card.put(field, r.param("eight_card[" + field + "]"));
            card.put("career_date_from", r.param("eight_card[career_date_from]"));
            card.put("career_date_to", r.param("eight_card[career_date_to]"));
            card.put("updated_at", OffsetDateTime.now().withNano(0).toString());
            return Map.of();
        });
        s.post("/my_cards/{id}/update_notice_to_friends.json", r -> {
            final ObjectNode card = s.state.find("cards", "id", r.path("id"));
            if (card == null || card.path("person_id").asLong() != r.me().path("person_id").asLong()) return null;
            final com.fasterxml.jackson.databind.node.ArrayNode noticed = card.putArray("noticed_friend_card_ids");
            final long me = r.me().path("person_id").asLong();
            for (final String id : r.params("friend_card_ids[]")) {
                final JsonNode contact = s.state.find("cards", "id", id);
                final JsonNode scanned = s.state.find("friend_cards", "id", id);
                if (contact != null ? contact.path("person_id").asLong() == me || !AllSync.personIds(s.state, r.me()).contains(contact.path("person_id").asLong())
                    : scanned == null || scanned.path("person_id").asLong() != me) {
                    return Server.Answer.error(422, Map.of("error", "not_a_friend_card"));
                }
                noticed.add(Long.parseLong(id));
            }
            return Map.of();
        });
        s.post("/my_cards/{id}/notice_comment.json", r -> {
            final ObjectNode card = s.state.find("cards", "id", r.path("id"));
            if (card == null || card.path("person_id").asLong() != r.me().path("person_id").asLong()) return null;
            card.put("notice_comment", r.param("body"));
            return Map.of("notice_comment", Map.of("card_id", card.path("id").asLong(), "body", card.path("notice_comment").asText()));
        });
        s.post("/my_cards/{id}/change_job_status.json", r -> {
            final com.fasterxml.jackson.databind.node.ObjectNode card = s.state.find("cards", "id", r.path("id"));
            if (card == null || card.path("person_id").asLong() != r.me().path("person_id").asLong()) return null;
            card.put("job_status", r.json().path("job_status").asText());
            return Map.of();
        });
    }

    /** The person's cards, in the data's order. */
    static List<JsonNode> cards(final State state, final long personId) {
        final List<JsonNode> cards = new ArrayList<>();
        for (final JsonNode card : state.table("cards")) {
            if (card.path("person_id").asLong() == personId) cards.add(card);
        }
        return cards;
    }

    /** The person's primary card (the first when none is marked), or null. */
    static JsonNode primaryCard(final State state, final long personId) {
        final List<JsonNode> cards = cards(state, personId);
        for (final JsonNode card : cards) {
            if (card.path("is_primary").asInt() == 1) return card;
        }
        return cards.isEmpty() ? null : cards.get(0);
    }
}
