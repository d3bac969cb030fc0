// Stands in for the app's server (see Server): the hiring requirement page and its entry of the
// app's api.client.RequirementApi. A requirement ("requirements": id, hash, title, description,
// expired, entries = the person ids that applied) is answered by its hash as an HTML page whose
// entry link (webEndPoint + "requirements/{id}/entries") HiringRequirementsWebViewActivity takes
// for the entry; the entry answers the status RequirementApplier reads.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class RequirementApi {
    private RequirementApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/requirements/{hash}", r -> {
            final ObjectNode q = st.find("requirements", "hash", r.path("hash"));
            if (q == null) return null;
            final String html = "<html><head><title>" + escape(q.path("title").asText()) + "</title></head><body><h1>"
                + escape(q.path("title").asText()) + "</h1><p>" + escape(q.path("description").asText()) + "</p><a href=\""
                + Server.start().url() + "requirements/" + q.path("id").asText() + "/entries\">Apply</a></body></html>";
            return new Server.Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.post("/requirements/{requirement_id}/entries.json", r -> {
            final ObjectNode q = st.find("requirements", "id", r.path("requirement_id"));
            if (q == null) return null;
            final long me = ChatApi.me(r);
            final ArrayNode entries = q.has("entries") ? (ArrayNode) q.get("entries") : q.putArray("entries");
            String status = "success";
            if (q.path("expired").asBoolean()) status = "requirement_expired";
            for (final JsonNode entry : entries) {
                if (entry.asLong() == me) status = "already_applied";
            }
            if (status.equals("success")) entries.add(me);
            return Map.of("status", status);
        });
    }

    private static String escape(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
