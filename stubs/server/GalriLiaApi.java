// Stands in for the app's server (see Server): the path of the app's api.client.GalriLiaApi, the
// user's own public skill tags: a PUT replaces the public rows of "skill_taggings" of the user's
// person with the tags sent (PeopleApi answers them).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.Map;

final class GalriLiaApi {
    private GalriLiaApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.put("/public_skill_taggings.json", r -> {
            final long person = r.me().path("person_id").asLong();
            final JsonNode ids = r.json().path("skill_tag_ids");
            for (final JsonNode id : ids) {
                if (st.find("skill_tags", "id", id.asText()) == null) return Server.Answer.error(400, Map.of("error", "skill_tag_ids"));
            }
            final ArrayNode rows = st.table("skill_taggings");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).path("person_id").asLong() == person && "public".equals(rows.get(i).path("kind").asText())) rows.remove(i);
            }
            for (final JsonNode id : ids) rows.addObject().put("person_id", person).put("skill_tag_id", id.asLong()).put("kind", "public");
            return Map.of();
        });
    }
}
