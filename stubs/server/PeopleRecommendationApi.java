// Stands in for the app's server (see Server): the path of the app's api.client.PeopleRecommendationApi,
// people to work with: for each skill tag ("skill_tags") that other people carry publicly
// ("skill_taggings" of kind "public"), those people.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class PeopleRecommendationApi {
    private PeopleRecommendationApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/collaboratable_people_recommendations.json", r -> {
            final ObjectNode me = r.me();
            final ArrayNode recommendations = Server.JSON.createArrayNode();
            for (final JsonNode tag : st.table("skill_tags")) {
                final ArrayNode people = Server.JSON.createArrayNode();
                for (final JsonNode tagging : st.table("skill_taggings")) {
                    if (tagging.path("person_id").asLong() != me.path("person_id").asLong() && "public".equals(tagging.path("kind").asText())
                        && tagging.path("skill_tag_id").asText().equals(tag.path("id").asText())) {
                        people.add(PeopleApi.person(s, me, tagging.get("person_id").asText()));
                    }
                }
                if (!people.isEmpty()) {
                    final ObjectNode recommendation = recommendations.addObject();
                    recommendation.set("skill_tag", tag);
                    recommendation.put("collaboratable_people_count", people.size()).set("collaboratable_people", people);
                }
            }
            return Map.of("collaboratable_people_recommendations", recommendations);
        });
    }
}
