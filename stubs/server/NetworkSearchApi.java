// Stands in for the app's server (see Server): the path of the app's api.client.NetworkSearchApi, the
// search among the service's people ("people", but the one asking; their name and company from their
// primary card) and companies ("companies") whose name or reading holds the keyword.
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
            final ObjectNode me = r.me();
            final String keyword = r.param("keyword") == null ? "" : r.param("keyword").toLowerCase(Locale.ROOT);
            final ArrayNode people = Server.JSON.createArrayNode();
            for (final JsonNode person : st.table("people")) {
                final JsonNode card = MyCardApi.primaryCard(st, person.path("person_id").asLong());
                if (person.path("person_id").asLong() != me.path("person_id").asLong() && card != null
                    && holds(card, keyword, "front_full_name", "front_full_name_reading", "front_company_name")) {
                    people.add(PeopleApi.person(s, me, person.path("person_id").asText()));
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
