// Stands in for the app's server (see Server): the paths of the app's api.SmartExchangeApi. A user
// gets a token to publish near by ("smart_exchange_tokens": its code, times, publisher and the
// exchanges made over it); another user exchanging over the code records a result on the token
// (already exchanged 10, exchanged now 20) and makes each the other's contact ("contacts"). An
// unknown or expired code is a 404, one's own a 422.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.OffsetDateTime;
import java.util.Map;
import java.util.UUID;

final class SmartExchangeApi {
    private SmartExchangeApi() {
    }

    static void register(final Server s) {
        s.post("/smart_exchange/tokens.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            final OffsetDateTime now = OffsetDateTime.now().withNano(0);
            final ObjectNode token = s.state.table("smart_exchange_tokens").addObject();
            token.put("id", String.valueOf(s.state.nextId()));
            token.put("code", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            token.put("source", r.param("source"));
            token.put("person_id", user.path("person_id").asLong());
            token.put("created_at", now.toString());
            token.put("updated_at", now.toString());
            token.put("published_at", now.toString());
            token.put("expired_at", now.plusMinutes(10).toString());
            token.putArray("results");
            return Server.JSON.createObjectNode().set("token", token.deepCopy());
        });
        s.post("/smart_exchange/tokens/{code}/exchange.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            final ObjectNode token = s.state.find("smart_exchange_tokens", "code", r.path("code"));
            if (token == null || OffsetDateTime.parse(token.path("expired_at").asText()).isBefore(OffsetDateTime.now())) {
                return Server.Answer.error(404, Map.of("error", "token_not_found"));
            }
            final long me = user.path("person_id").asLong();
            final long publisher = token.path("person_id").asLong();
            if (me == publisher) return Server.Answer.error(422, Map.of("error", "own_token"));
            final String now = OffsetDateTime.now().withNano(0).toString();
            final ObjectNode result = ((ArrayNode) token.get("results")).addObject();
            result.put("id", String.valueOf(s.state.nextId()));
            result.put("created_at", now);
            result.put("updated_at", now);
            result.put("status", exchange(s.state, user, publisher) ? 20 : 10);
            result.put("exchanged_at", now);
            result.put("publisher_person_id", publisher);
            result.put("receiver_person_id", me);
            result.put("property", "{\"published_at\":\"" + r.param("published_at") + "\"}");
            result.put("token_id", token.path("id").asText());
            token.put("updated_at", now);
            final ObjectNode answer = token.deepCopy();
            answer.putArray("results").add(result.deepCopy());
            return Server.JSON.createObjectNode().set("token", answer);
        });
        s.get("/smart_exchange/tokens/{code}.json", r -> {
            final ObjectNode token = s.state.find("smart_exchange_tokens", "code", r.path("code"));
            if (r.user() == null || token == null) return null;
            return Server.JSON.createObjectNode().set("token", token.deepCopy());
        });
    }

    /**
     * Records that the user exchanged cards with the person: each becomes the other's contact
     * ("contacts", which the sync lists); false when they were contacts already.
     */
    static boolean exchange(final State state, final ObjectNode user, final long personId) {
        for (final JsonNode row : state.table("contacts")) {
            if (row.path("user_id").asText().equals(user.path("id").asText()) && row.path("person_id").asLong() == personId) return false;
        }
        final String now = OffsetDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
        state.table("contacts").addObject().put("user_id", user.path("id").asLong()).put("person_id", personId).put("exchanged_at", now);
        final ObjectNode other = state.find("users", "person_id", personId);
        if (other != null) {
            state.table("contacts").addObject().put("user_id", other.path("id").asLong())
                .put("person_id", user.path("person_id").asLong()).put("exchanged_at", now);
        }
        return true;
    }
}
