// Stands in for the app's server (see Server): the paths of the app's api.client.TagApi, the user's own
// tags (labels: rows of "labels" with the user's id): creating, renaming and deleting one, and adding
// people to it or taking them off ("labellings"). A name the user already gave a tag is refused (422).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class TagApi {
    private TagApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.post("/tags.json", r -> {
            final ObjectNode me = r.me();
            final String name = r.param("tag[tag_name]");
            if (refused(st, me, name, null)) return Server.Answer.error(422, Map.of("error", "tag_name"));
            final long id = st.nextId();
            st.table("labels").addObject().put("id", id).put("user_id", me.path("id").asLong()).put("name", name);
            return Map.of("tag", Map.of("id", id, "tag_name", name));
        });
        s.put("/tags/{id}.json", r -> {
            final ObjectNode label = own(st, r.me(), r.path("id"));
            if (label == null) return null;
            final String name = r.param("tag[tag_name]");
            if (refused(st, r.me(), name, label)) return Server.Answer.error(422, Map.of("error", "tag_name"));
            label.put("name", name);
            return Map.of("tag", Map.of("id", label.path("id").asLong(), "tag_name", name));
        });
        s.delete("/tags/{id}.json", r -> {
            if (own(st, r.me(), r.path("id")) == null) return null;
            st.remove("labels", "id", r.path("id"));
            st.remove("labellings", "label_id", r.path("id"));
            return Map.of();
        });
        s.post("/tags/{id}/tagged_people.json", r -> {
            if (own(st, r.me(), r.path("id")) == null) return null;
            final ArrayNode rows = st.table("labellings");
            for (final String person : ids(r.param("person_ids"))) {
                if (!PeopleApi.known(st, r.me(), person)) return Server.Answer.error(400, Map.of("error", "person_ids"));
                if (labelling(rows, r.path("id"), person) < 0) {
                    rows.addObject().put("label_id", Long.parseLong(r.path("id"))).put("person_id", Long.parseLong(person));
                }
            }
            return Map.of();
        });
        s.delete("/tags/{id}/tagged_people.json", r -> {
            if (own(st, r.me(), r.path("id")) == null) return null;
            final ArrayNode rows = st.table("labellings");
            for (final String person : ids(r.param("person_ids"))) {
                final int i = labelling(rows, r.path("id"), person);
                if (i >= 0) rows.remove(i);
            }
            return Map.of();
        });
    }

    /** The user's label of that id, or null. */
    private static ObjectNode own(final State st, final ObjectNode me, final String id) {
        final ObjectNode label = st.find("labels", "id", id);
        return label != null && label.path("user_id").asText().equals(me.path("id").asText()) ? label : null;
    }

    /** An empty name, or one that another of the user's labels has. */
    private static boolean refused(final State st, final ObjectNode me, final String name, final ObjectNode self) {
        if (name == null || name.isBlank()) return true;
        for (final JsonNode label : st.table("labels")) {
            if (label != self && label.path("user_id").asText().equals(me.path("id").asText()) && label.path("name").asText().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static String[] ids(final String joined) {
        return joined == null || joined.isBlank() ? new String[0] : joined.split(",");
    }

    private static int labelling(final ArrayNode rows, final String label, final String person) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).path("label_id").asText().equals(label) && rows.get(i).path("person_id").asText().equals(person)) return i;
        }
        return -1;
    }
}
