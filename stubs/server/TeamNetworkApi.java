// Stands in for the app's server (see Server): the paths of the app's api.client.TeamNetworkApi that
// the app calls, for a team the user is a member of ("team_members"): the team's shared people (the
// contacts its members shared with it, "shared_contacts", each person once) by page, grouped by the
// month they were met or the index of their name, each with the member who met them; those of them
// whose name or company holds every keyword (search.json, a plain list); and the members who shared
// one person. A shared friend card's contact is the person of the sharer's friend card.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TeamNetworkApi {
    private TeamNetworkApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/team_network/{team}/people.json", r -> {
            if (!member(st, r.me(), r.path("team"))) return null;
            final boolean byName = "2".equals(r.param("sort"));
            final List<ObjectNode> people = shared(s, r.me(), r.path("team"));
            people.sort(byName ? Comparator.comparing((ObjectNode p) -> p.path("name").asText().toUpperCase())
                : Comparator.comparing((ObjectNode p) -> p.path("contacted_at").asText()).reversed());
            final int page = Integer.parseInt(r.param("page")), size = Integer.parseInt(r.param("per_page"));
            final ArrayNode groups = Server.JSON.createArrayNode();
            for (final ObjectNode person : people.subList(Math.min(people.size(), (page - 1) * size), Math.min(people.size(), page * size))) {
                final String key = byName ? nameIndex(person.path("name").asText()) : person.path("contacted_at").asText().substring(0, 7);
                if (groups.isEmpty() || !groups.get(groups.size() - 1).path("key").asText().equals(key)) groups.addObject().put("key", key).putArray("people");
                ((ArrayNode) groups.get(groups.size() - 1).get("people")).add(person);
            }
            final ObjectNode answer = Server.JSON.createObjectNode().put("total_hits", people.size()).put("page", page);
            answer.set("shared_people", groups);
            return answer;
        });
        s.get("/team_network/{team}/search.json", r -> {
            if (!member(st, r.me(), r.path("team"))) return null;
            final String[] words = r.param("keywords").toLowerCase(Locale.ROOT).trim().split("\\s+");
            final ArrayNode found = Server.JSON.createArrayNode();
            for (final ObjectNode person : shared(s, r.me(), r.path("team"))) {
                final String text = (person.path("name").asText() + " " + person.path("company").asText()).toLowerCase(Locale.ROOT);
                if (Arrays.stream(words).allMatch(text::contains)) found.add(person);
            }
            return found;
        });
        s.get("/team_network/{team}/people/{id}/shared_contacts.json", r -> {
            if (!member(st, r.me(), r.path("team"))) return null;
            final ArrayNode contacts = Server.JSON.createArrayNode();
            for (final JsonNode row : st.table("shared_contacts")) {
                if (row.path("team_id").asText().equals(r.path("team")) && row.path("person_id").asText().equals(r.path("id"))) {
                    final ObjectNode sharer = st.find("users", "id", row.path("user_id").asText());
                    contacts.addObject().put("contacted_at", row.path("contacted_at").asText()).set("person", ProfileApi.person(s, sharer.path("person_id").asLong()));
                }
            }
            return Map.of("shared_contacts", contacts);
        });
    }

    /** The team's shared people (each once), as the user sees them, each with the member who met them ("contacted_person") and when. */
    private static List<ObjectNode> shared(final Server s, final ObjectNode user, final String team) {
        final Map<String, JsonNode> shared = new LinkedHashMap<>();
        for (final JsonNode row : s.state.table("shared_contacts")) {
            if (row.path("team_id").asText().equals(team)) shared.putIfAbsent(row.path("person_id").asText(), row);
        }
        final List<ObjectNode> people = new ArrayList<>();
        for (final JsonNode row : shared.values()) {
            final ObjectNode person = person(s, user, row);
            if (person == null) continue;
            person.set("contacted_person", ProfileApi.person(s, s.state.find("users", "id", row.path("user_id").asText()).path("person_id").asLong()));
            people.add(person.put("contacted_at", row.path("contacted_at").asText()));
        }
        return people;
    }

    /** Whether the user is a member of the team. */
    static boolean member(final State st, final ObjectNode user, final String team) {
        for (final JsonNode row : st.table("team_members")) {
            if (row.path("team_id").asText().equals(team) && row.path("user_id").asLong() == user.path("id").asLong()) return true;
        }
        return false;
    }

    /** The person of a shared contact [row] as the user sees it: their own contact or Eight person, else the sharer's friend card's. */
    static ObjectNode person(final Server s, final ObjectNode user, final JsonNode row) {
        final String id = row.path("person_id").asText();
        return PeopleApi.person(s, PeopleApi.known(s.state, user, id) ? user : s.state.find("users", "id", row.path("user_id").asText()), id);
    }

    /** The name index the app groups by name with: A to Z 101 to 126, a digit 304, anything else 303. */
    private static String nameIndex(final String name) {
        final char c = name.isEmpty() ? ' ' : Character.toUpperCase(name.charAt(0));
        return String.valueOf(c >= 'A' && c <= 'Z' ? 101 + c - 'A' : Character.isDigit(c) ? 304 : 303);
    }
}
