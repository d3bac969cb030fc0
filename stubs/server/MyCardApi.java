// Stands in for the app's server: the paths of the app's api.client.MyCardApi that the app calls:
// the user's own cards ("my_cards", each under "my_card", the keys CardSqliteDataSource reads) and
// a card's job status, which the change writes to its row of "cards".
package server;

import com.fasterxml.jackson.databind.JsonNode;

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
