// Stands in for the app's server (see Server): the hiring requirement page and its entry of the
// app's api.client.RequirementApi. A requirement ("requirements": id, hash, title, description,
// expired, entries = the person ids that applied) is answered by its hash as an HTML page whose
// entry link (webEndPoint + "requirements/{id}/entries") HiringRequirementsWebViewActivity takes
// for the entry, also at its published URL ("c/{company_id}/requirements/{hash}", which the app
// shares), with its OGP (what a link scraper reads of it); the entry answers the status RequirementApplier reads.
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
        s.get("/requirements/{hash}", r -> page(s, null, r.path("hash")));
        s.get("/c/{company_id}/requirements/{hash}", r -> page(s, r.path("company_id"), r.path("hash")));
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

    /** The page of the requirement with that hash (of that company, if named), or null (a 404) for none. */
    static Server.Answer page(final Server s, final String company, final String hash) {
        final ObjectNode q = s.state.find("requirements", "hash", hash);
        if (q == null || company != null && !company.equals(q.path("company_id").asText())) return null;
        final String of = q.path("company_id").asText();
        final String html = "<html><head><title>" + escape(q.path("title").asText()) + "</title>" + meta("title", q.path("title").asText())
            + meta("site_name", PostApi.company(s, of).path("name").asText()) + meta("description", q.path("description").asText())
            + meta("image", Images.logo(s, of)) + meta("url", s.url() + "c/" + of + "/requirements/" + hash) + "</head><body><h1>"
            + escape(q.path("title").asText()) + "</h1><p>" + escape(q.path("description").asText()) + "</p><a href=\""
            + Server.start().url() + "requirements/" + q.path("id").asText() + "/entries\">Apply</a></body></html>";
        return new Server.Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String meta(final String property, final String content) {
        return "<meta property=\"og:" + property + "\" content=\"" + escape(content) + "\">";
    }

    private static String escape(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
