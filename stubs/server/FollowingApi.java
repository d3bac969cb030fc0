// Stands in for the app's server (see Server): the paths of the app's api.client.FollowingApi, the
// people and companies the user follows, from the "following" table (person_id: the follower, kind:
// "person" or "company", target_id), a page at a time (page 0 / per_page 0 gives the counts alone).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class FollowingApi {
    private FollowingApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/following/people.json", r -> list(st, r, "person", "people"));
        s.get("/following/companies.json", r -> list(st, r, "company", "companies"));
        s.delete("/following/people.json", r -> unfollow(st, r, "person"));
        s.delete("/following/companies.json", r -> unfollow(st, r, "company"));
    }

    /** Whether the user with that person id follows the target. */
    static ObjectNode find(final State st, final long personId, final String kind, final String targetId) {
        for (final JsonNode f : st.table("following")) {
            if (f.path("person_id").asLong() == personId && f.path("kind").asText().equals(kind)
                && f.path("target_id").asText().equals(targetId)) return (ObjectNode) f;
        }
        return null;
    }

    static void follow(final State st, final long personId, final String kind, final String targetId) {
        if (find(st, personId, kind, targetId) == null) {
            st.table("following").addObject().put("person_id", personId).put("kind", kind).put("target_id", targetId)
                .put("followed_at", PostApi.now());
        }
    }

    static void unfollow(final State st, final long personId, final String kind, final String targetId) {
        final ArrayNode rows = st.table("following");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i) == find(st, personId, kind, targetId)) rows.remove(i);
        }
    }

    private static Object list(final State st, final Server.Request r, final String kind, final String key) {
        final long me = PostApi.personId(r.user());
        final String keyword = r.param("keyword");
        final ArrayNode all = Server.JSON.createArrayNode();
        for (final JsonNode f : st.table("following")) {
            if (f.path("person_id").asLong() != me || !f.path("kind").asText().equals(kind)) continue;
            final ObjectNode profile = kind.equals("person")
                ? PostApi.person(st, f.get("target_id").asLong()) : PostApi.company(st, f.get("target_id").asText());
            if (keyword == null || profile.path("name").asText().contains(keyword)) all.add(profile);
        }
        final int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
        final int perPage = r.param("per_page") == null ? 30 : Integer.parseInt(r.param("per_page"));
        final ArrayNode rows = Server.JSON.createArrayNode();
        for (int i = Math.max(0, (page - 1) * perPage); page > 0 && i < Math.min(all.size(), page * perPage); i++) rows.add(all.get(i));
        return Map.of(key + "_count", all.size(), key, rows);
    }

    private static Object unfollow(final State st, final Server.Request r, final String kind) {
        final List<String> ids = Arrays.asList(r.param("ids").split(","));
        for (final String id : ids) {
            if (find(st, PostApi.personId(r.user()), kind, id.trim()) != null) unfollow(st, PostApi.personId(r.user()), kind, id.trim());
        }
        return "";
    }
}
