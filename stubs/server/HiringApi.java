// Stands in for the app's server (see Server): the path of the app's api.client.HiringApi that the
// company jobs call, the entry to a company's hiring requirement ("requirements": its "entries" are the
// person ids that applied); an expired requirement refuses it with a 400, as EntryFenraBexUseCase reads.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class HiringApi {
    private HiringApi() {
    }

    static void register(final Server s) {
        s.post("/hiring/companies/{company}/requirements/{id}/entries", r -> {
            final ObjectNode q = s.state.find("requirements", "id", r.path("id"));
            if (q == null || !q.path("company_id").asText().equals(r.path("company"))) return null;
            if (q.path("expired").asBoolean()) return Server.Answer.error(400, Map.of("error", "requirement_expired"));
            final long me = PostApi.personId(r.me());
            final ArrayNode entries = q.has("entries") ? (ArrayNode) q.get("entries") : q.putArray("entries");
            for (final JsonNode entry : entries) {
                if (entry.asLong() == me) return "";
            }
            entries.add(me);
            return "";
        });
    }
}
