// Stands in for the app's server: the paths of the app's api.client.ProfileApi that the app calls:
// the own profile, computed from the user's person and primary card, and the AppsFlyer id.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(final Server s) {
        s.get("/my_profile.json", r -> Map.of("profile", person(s, r.me().path("person_id").asLong())));
        s.put("/my_profile/appsflyer_id.json", r -> {
            r.me().put("appsflyer_id", r.param("appsflyer_id"));
            return Map.of();
        });
    }

    /** A person as the app's profile parsers read it: name, icon, company, department, title, kind. */
    static ObjectNode person(final Server s, final long personId) {
        final ObjectNode node = Server.JSON.createObjectNode();
        node.put("person_id", personId);
        node.put("photo_url", Images.icon(s, personId));
        final JsonNode card = MyCardApi.primaryCard(s.state, personId);
        if (card != null) {
            node.put("name", card.path("front_full_name").asText());
            node.put("company", card.path("front_company_name").asText());
            node.put("department", card.path("front_department").asText());
            node.put("title", card.path("front_title").asText());
        }
        final JsonNode person = s.state.find("people", "person_id", personId);
        if (person != null) {
            node.put("career_summary", person.path("career_summary").asText());
            node.put("job_description", person.path("job_description").asText());
        }
        return node;
    }
}
