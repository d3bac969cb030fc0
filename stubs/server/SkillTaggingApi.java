// Stands in for the app's server (see Server): the paths of the app's api.SkillTaggingApi, the skill
// tags ("skill_tags") that other people carry publicly ("skill_taggings" of kind "public"): how many
// carry each, and for one tag its people, those the user exchanged cards with ("my network") apart
// from the others.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SkillTaggingApi {
    private SkillTaggingApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/skill_taggings/summary.json", r -> {
            final ArrayNode summaries = Server.JSON.createArrayNode();
            for (final JsonNode tag : st.table("skill_tags")) {
                final int count = tagged(st, r.me(), tag.path("id").asText()).size();
                if (count > 0) summaries.addObject().put("tagged_count", count).set("skill_tag", tag);
            }
            return Map.of("skill_tagging_summaries", summaries);
        });
        s.get("/skill_tags/{id}/tagged_people.json", r -> {
            final ObjectNode me = r.me();
            if (st.find("skill_tags", "id", r.path("id")) == null) return null;
            final ArrayNode network = Server.JSON.createArrayNode();
            final ArrayNode others = Server.JSON.createArrayNode();
            for (final String person : tagged(st, me, r.path("id"))) {
                final ObjectNode node = PeopleApi.profile(s, me, person);
                if (PeopleApi.exchange(st, me, person) != null) {
                    network.addObject().set("person", node);
                } else {
                    others.addObject().put("person_kind", node.path("person_kind").asInt())
                        .put("mutual_acquaintance_count", node.path("mutual_acquaintance").path("total_count").asInt()).set("person", node);
                }
            }
            final ObjectNode answer = Server.JSON.createObjectNode();
            answer.put("my_network_people_count", network.size()).set("my_network_people", network);
            answer.put("collaboratable_people_count", others.size()).set("collaboratable_people", others);
            return answer;
        });
    }

    /** The people other than the user who carry the skill tag publicly. */
    private static List<String> tagged(final State st, final ObjectNode me, final String tag) {
        final List<String> people = new ArrayList<>();
        for (final JsonNode tagging : st.table("skill_taggings")) {
            if ("public".equals(tagging.path("kind").asText()) && tagging.path("skill_tag_id").asText().equals(tag)
                && tagging.path("person_id").asLong() != me.path("person_id").asLong()) {
                people.add(tagging.path("person_id").asText());
            }
        }
        return people;
    }
}
