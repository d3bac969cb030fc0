// Stands in for the app's server (see Server): the paths of the app's api.client.PersonApi; here
// following a person and stopping (the "following" table, as FollowingApi lists it), a person's
// profile (PeopleApi.profile) and their posts, newest first, a page at a time from the cursor.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PersonApi {
    private PersonApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/p/{id}.json", r -> {
            final ObjectNode profile = PeopleApi.profile(s, r.me(), r.path("id"));
            return profile == null ? null : Map.of("profile", profile);
        });
        s.get("/p/{id}/timeline.json", r -> {
            if (PeopleApi.person(s, r.me(), r.path("id")) == null) return null;
            final List<JsonNode> posts = new ArrayList<>();
            for (final JsonNode post : st.table("posts")) {
                if (post.path("person_id").asText().equals(r.path("id")) && PostApi.sees(s, post, r.user())) posts.add(post);
            }
            posts.sort((a, b) -> b.get("posted_at").asText().compareTo(a.get("posted_at").asText()));
            final int from = r.param("cursor") == null ? 0 : Integer.parseInt(r.param("cursor"));
            final int to = Math.min(posts.size(), from + Integer.parseInt(r.param("limit")));
            final ObjectNode timeline = Server.JSON.createObjectNode();
            final ArrayNode threads = timeline.putArray("threads");
            for (final JsonNode post : posts.subList(Math.min(from, to), to)) {
                final ObjectNode thread = threads.addObject().putObject("thread");
                thread.put("delivered_at", post.get("posted_at").asText());
                thread.putArray("posts").addObject().set("post", PostApi.json(s, post, r.user()));
            }
            timeline.put("cursor", String.valueOf(to));
            return Map.of("timeline", timeline);
        });
        s.post("/p/{person_id}/follow.json", r -> {
            FollowingApi.follow(s, PostApi.personId(r.me()), "person", r.path("person_id"));
            return "";
        });
        s.delete("/p/{person_id}/follow.json", r -> {
            if (FollowingApi.find(s, PostApi.personId(r.me()), "person", r.path("person_id")) == null) return null;
            FollowingApi.unfollow(s, PostApi.personId(r.me()), "person", r.path("person_id"));
            return "";
        });
    }
}
