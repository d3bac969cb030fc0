// Stands in for the app's server: the paths of the app's api.client.NewsItemApi: the service messages
// to all users, each with whether this user has read it (one read when its detail was fetched).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class NewsItemApi {
    private NewsItemApi() {
    }

    static void register(final Server s) {
        s.get("/service_messages.json", r -> {
            final String userId = r.me().path("id").asText();
            final ObjectNode answer = Server.JSON.createObjectNode();
            answer.putArray("service_messages");
            for (final JsonNode row : s.state.table("service_messages")) {
                answer.withArray("service_messages").addObject().set("service_message", message(s, row, userId));
            }
            return answer;
        });
        s.get("/service_messages/{id}.json", r -> {
            final String userId = r.me().path("id").asText();
            final ObjectNode row = s.state.find("service_messages", "id", r.path("id"));
            if (row == null) return null;
            if (!message(s, row, userId).path("read").asBoolean()) {
                s.state.table("service_message_reads").addObject().put("user_id", userId).put("service_message_id", row.path("id").asLong());
            }
            return Server.JSON.createObjectNode().set("service_message", message(s, row, userId));
        });
    }

    /** The message as the user sees it: with whether the user has read it. */
    static ObjectNode message(final Server s, final JsonNode row, final String userId) {
        boolean read = false;
        for (final JsonNode mark : s.state.table("service_message_reads")) {
            read |= mark.path("user_id").asText().equals(userId) && mark.path("service_message_id").asText().equals(row.path("id").asText());
        }
        return ((ObjectNode) row.deepCopy()).put("read", read);
    }
}
