// Stands in for the app's server (see Server): the path of the app's api.client.NetworkSearchApi, the
// search among the service's users ("users", but the one asking) and companies ("companies") whose
// name, company or reading holds the keyword.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Locale;
import java.util.Map;

final class NetworkSearchApi {
    private NetworkSearchApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/networks/search.json", r -> {
            final ObjectNode me = r.user();
            if (me == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            final String keyword = r.param("keyword") == null ? "" : r.param("keyword").toLowerCase(Locale.ROOT);
            final ArrayNode people = Server.JSON.createArrayNode();
            for (final JsonNode user : st.table("users")) {
                if (user != me && user.has("person_id") && holds(user, keyword, "name", "name_reading", "company")) {
                    people.add(PeopleApi.person(st, user.get("person_id").asText()));
                }
            }
            final ArrayNode companies = Server.JSON.createArrayNode();
            for (final JsonNode company : st.table("companies")) {
                if (holds(company, keyword, "name", "name_reading")) companies.add(company);
            }
            final ObjectNode eight = Server.JSON.createObjectNode();
            eight.put("people_count", people.size()).set("people", people);
            eight.put("companies_count", companies.size()).set("companies", companies);
            return Map.of("eight", eight);
        });
    }

    private static boolean holds(final JsonNode row, final String keyword, final String... keys) {
        for (final String key : keys) {
            if (!keyword.isEmpty() && row.path(key).asText().toLowerCase(Locale.ROOT).contains(keyword)) return true;
        }
        return false;
    }
}
