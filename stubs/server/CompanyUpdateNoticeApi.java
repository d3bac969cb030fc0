// Stands in for the app's server (see Server): the paths of the app's api.client.CompanyUpdateNoticeApi,
// the user's notices of updated companies ("company_update_notices": id, user_id, company_id, message,
// notified_at, read), newest first; read marks them all read, delete removes one of the user's.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CompanyUpdateNoticeApi {
    private CompanyUpdateNoticeApi() {
    }

    static void register(final Server s) {
        s.get("/company_update_notices.json", r -> {
            final List<JsonNode> mine = mine(s, r.me());
            mine.sort((a, b) -> b.path("notified_at").asText().compareTo(a.path("notified_at").asText()));
            final ArrayNode notices = Server.JSON.createArrayNode();
            for (final JsonNode n : mine) {
                notices.addObject().put("id", n.path("id").asLong()).put("company_id", n.path("company_id").asText())
                    .put("message", n.path("message").asText()).put("notified_at", n.path("notified_at").asText())
                    .put("is_read", n.path("read").asBoolean());
            }
            return Map.of("company_update_notices", notices);
        });
        s.put("/company_update_notices/read.json", r -> {
            for (final JsonNode n : mine(s, r.me())) ((ObjectNode) n).put("read", true);
            return "";
        });
        s.delete("/company_update_notices/{id}.json", r -> {
            for (final JsonNode n : mine(s, r.me())) {
                if (n.path("id").asText().equals(r.path("id"))) return s.state.remove("company_update_notices", "id", n.path("id").asLong()) > 0 ? "" : null;
            }
            return null;
        });
    }

    private static List<JsonNode> mine(final Server s, final ObjectNode user) {
        final List<JsonNode> mine = new ArrayList<>();
        for (final JsonNode n : s.state.table("company_update_notices")) {
            if (n.path("user_id").asText().equals(user.path("id").asText())) mine.add(n);
        }
        return mine;
    }
}
