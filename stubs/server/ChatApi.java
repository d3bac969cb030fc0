// Stands in for the app's server (see Server): the chat paths of the app's api.client.ChatApi. Rooms
// ("chat_rooms": id, name, kind, created_at, visitors: person_id, status, latest_read_at,
// is_visible) and their messages ("chat_messages": id, room_id, person_id, kind, content_type,
// body, stamp_code, post_at) are read and changed as the user of the request's token sees them; each
// room and message is answered in the shape app.job.mapping.RoomJsonMapper and
// app.chat3.SaveMessagesAction read (a visitor's "kind" is 0 for the user himself, its "person" the
// person node that app.sync.ProfileApiMapper reads). A message that names a "requirement" (its hash)
// carries the link to its page (webEndPoint + "requirements/{hash}") after its body.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ChatApi {
    static final int KIND_PRIVATE = 1, KIND_GROUP = 3;
    static final int MESSAGE_USER = 1, MESSAGE_INVITED = 4, MESSAGE_LEFT = 5;
    static final int ACTIVE = 1, LEFT = 2;
    static final int TEXT = 1, STAMP = 3;

    private ChatApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/chat/rooms.json", r -> {
            final long me = me(r);
            final boolean visible = !"false".equals(r.param("is_visible"));
            final int limit = Integer.parseInt(r.param("limit") == null ? "20" : r.param("limit"));
            final int page = Integer.parseInt(r.param("page") == null ? "1" : r.param("page"));
            final List<ObjectNode> rooms = new ArrayList<>();
            for (final JsonNode room : st.table("chat_rooms")) {
                final ObjectNode v = visitor(room, me);
                if (v != null && v.path("status").asInt() == ACTIVE && v.path("is_visible").asBoolean(true) == visible) {
                    rooms.add((ObjectNode) room);
                }
            }
            rooms.sort(Comparator.comparingLong((ObjectNode room) -> updatedAt(st, room)).reversed());
            final ArrayNode out = Server.JSON.createArrayNode();
            rooms.stream().skip((long) (page - 1) * limit).limit(limit).forEach(room -> out.add(room(st, room, me)));
            return out;
        });
        s.get("/chat/rooms/{id}.json", r -> {
            final ObjectNode room = joined(st, r);
            return room == null ? null : room(st, room, me(r));
        });
        s.put("/chat/rooms/{id}.json", r -> {
            final ObjectNode room = joined(st, r);
            if (room == null) return null;
            if (r.param("name") != null) room.put("name", r.param("name"));
            if (r.param("is_visible") != null) visitor(room, me(r)).put("is_visible", Boolean.parseBoolean(r.param("is_visible")));
            return room(st, room, me(r));
        });
        s.post("/chat/rooms.json", r -> {
            final long me = me(r);
            final List<String> persons = r.params("person_ids[]");
            if (persons.isEmpty()) return Server.Answer.error(422, Map.of("error", "person_ids"));
            final ObjectNode room = st.table("chat_rooms").addObject();
            room.put("id", st.nextId());
            room.put("name", "");
            room.put("kind", persons.size() == 1 ? KIND_PRIVATE : KIND_GROUP);
            room.put("created_at", System.currentTimeMillis());
            final ArrayNode visitors = room.putArray("visitors");
            addVisitor(visitors, me);
            for (final String person : persons) addVisitor(visitors, Long.parseLong(person));
            return room(st, room, me);
        });
        s.post("/chat/rooms/{id}/visitors.json", r -> {
            final ObjectNode room = joined(st, r);
            if (room == null) return null;
            final long me = me(r);
            for (final String person : r.params("person_ids[]")) {
                final long id = Long.parseLong(person);
                final ObjectNode v = visitor(room, id);
                if (v == null) addVisitor((ArrayNode) room.get("visitors"), id);
                else v.put("status", ACTIVE);
                message(st, room, me, MESSAGE_INVITED, TEXT, name(st, id), "");
            }
            room.put("kind", KIND_GROUP);
            return room(st, room, me);
        });
        s.put("/chat/rooms/{room_id}/visitor.json", r -> {
            final ObjectNode room = joined(st, r);
            if (room == null) return null;
            final long me = me(r);
            final ObjectNode v = visitor(room, me);
            v.put("latest_read_at", Math.max(v.path("latest_read_at").asLong(), updatedAt(st, room)));
            return visitorJson(st, v, me);
        });
        s.delete("/chat/rooms/{room_id}/visitor.json", r -> {
            final ObjectNode room = joined(st, r);
            if (room == null) return null;
            final long me = me(r);
            message(st, room, me, MESSAGE_LEFT, TEXT, name(st, me), "");
            visitor(room, me).put("status", LEFT);
            return new Server.Answer(204, "application/json", new byte[0]);
        });
        s.get("/chat/rooms/{room_id}/messages.json", r -> {
            final ObjectNode room = joined(st, r);
            if (room == null) return null;
            final long me = me(r);
            final long before = Long.parseLong(r.param("post_at") == null ? "0" : r.param("post_at"));
            final int limit = Integer.parseInt(r.param("limit") == null ? "50" : r.param("limit"));
            final List<JsonNode> messages = messages(st, room.path("id").asLong());
            final ArrayNode out = Server.JSON.createArrayNode();
            for (int i = messages.size() - 1; i >= 0 && out.size() < limit; i--) {
                if (before == 0 || messages.get(i).path("post_at").asLong() < before) out.add(messageJson(st, room, messages.get(i), me));
            }
            return out;
        });
        s.post("/chat/rooms/{room_id}/messages.json", r -> {
            final ObjectNode room = joined(st, r);
            if (room == null) return null;
            final long me = me(r);
            final ObjectNode message;
            if (r.param("stamp_code") != null) {
                if (StampApi.stamp(st, r.param("stamp_code")) == null) return Server.Answer.error(422, Map.of("error", "stamp_code"));
                message = message(st, room, me, MESSAGE_USER, STAMP, "", r.param("stamp_code"));
            } else {
                final JsonNode body = r.json();
                final String text = body.path("message_text").asText("");
                final int type = body.path("content_type").asInt(TEXT);
                if (type == TEXT && text.isBlank()) return Server.Answer.error(422, Map.of("error", "message_text"));
                message = message(st, room, me, MESSAGE_USER, type, text, "");
            }
            visitor(room, me).put("latest_read_at", message.path("post_at").asLong());
            return messageJson(st, room, message, me);
        });
        s.post("/chat/summary/mark_read.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            user.put("chat_summary_read_at", System.currentTimeMillis());
            return new Server.Answer(204, "application/json", new byte[0]);
        });
    }

    /** The person id of the request's user (its "person_id", else its "id"). */
    static long me(final Server.Request r) {
        final ObjectNode user = r.user();
        if (user == null) throw new IllegalStateException("no user for the token");
        return user.has("person_id") ? user.path("person_id").asLong() : user.path("id").asLong();
    }

    /** The room of the path's id when the request's user is one of its active visitors, else null. */
    private static ObjectNode joined(final State st, final Server.Request r) {
        final String id = r.path("id") != null ? r.path("id") : r.path("room_id");
        final ObjectNode room = st.find("chat_rooms", "id", id);
        final ObjectNode v = room == null ? null : visitor(room, me(r));
        return v != null && v.path("status").asInt() == ACTIVE ? room : null;
    }

    private static ObjectNode visitor(final JsonNode room, final long person) {
        for (final JsonNode v : room.path("visitors")) {
            if (v.path("person_id").asLong() == person) return (ObjectNode) v;
        }
        return null;
    }

    private static void addVisitor(final ArrayNode visitors, final long person) {
        visitors.addObject().put("person_id", person).put("status", ACTIVE).put("latest_read_at", 0L).put("is_visible", true);
    }

    private static List<JsonNode> messages(final State st, final long roomId) {
        final List<JsonNode> out = new ArrayList<>();
        for (final JsonNode m : st.table("chat_messages")) {
            if (m.path("room_id").asLong() == roomId) out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> m.path("post_at").asLong()));
        return out;
    }

    private static long updatedAt(final State st, final JsonNode room) {
        final List<JsonNode> messages = messages(st, room.path("id").asLong());
        return messages.isEmpty() ? room.path("created_at").asLong() : messages.get(messages.size() - 1).path("post_at").asLong();
    }

    /** Adds a message to the room, posted now (after every earlier one). */
    private static ObjectNode message(final State st, final JsonNode room, final long person, final int kind,
                                      final int contentType, final String body, final String stampCode) {
        final ObjectNode m = st.table("chat_messages").addObject();
        m.put("id", String.valueOf(st.nextId()));
        m.put("room_id", room.path("id").asLong());
        m.put("person_id", person);
        m.put("kind", kind);
        m.put("content_type", contentType);
        m.put("body", body);
        m.put("stamp_code", stampCode);
        m.put("post_at", Math.max(System.currentTimeMillis(), updatedAt(st, room) + 1));
        return m;
    }

    private static ObjectNode room(final State st, final JsonNode room, final long me) {
        final ObjectNode out = Server.JSON.createObjectNode();
        final ObjectNode mine = visitor(room, me);
        final long read = mine.path("latest_read_at").asLong();
        int unread = 0;
        for (final JsonNode m : messages(st, room.path("id").asLong())) {
            if (m.path("person_id").asLong() != me && m.path("post_at").asLong() > read) unread++;
        }
        out.put("id", room.path("id").asLong());
        out.put("name", room.path("name").asText(""));
        out.put("kind", room.path("kind").asInt());
        out.put("unread_count", unread);
        out.put("updated_at", updatedAt(st, room));
        out.put("is_visible", mine.path("is_visible").asBoolean(true));
        final ArrayNode visitors = out.putArray("visitors");
        for (final JsonNode v : room.path("visitors")) {
            if (v.path("status").asInt() == ACTIVE) visitors.add(visitorJson(st, v, me));
        }
        return out;
    }

    private static ObjectNode visitorJson(final State st, final JsonNode v, final long me) {
        final long person = v.path("person_id").asLong();
        final ObjectNode out = Server.JSON.createObjectNode();
        out.put("id", person);
        out.put("kind", person == me ? 0 : 1);
        out.put("status", v.path("status").asInt());
        out.put("latest_read_at", v.path("latest_read_at").asLong());
        out.set("person", person(st, person));
        return out;
    }

    private static ObjectNode messageJson(final State st, final JsonNode room, final JsonNode m, final long me) {
        final ObjectNode out = Server.JSON.createObjectNode();
        out.put("id", m.path("id").asText());
        out.put("kind", m.path("kind").asInt());
        out.put("content_type", m.path("content_type").asInt());
        out.put("post_at", m.path("post_at").asLong());
        out.put("stamp_code", m.path("stamp_code").asText(""));
        final JsonNode stamp = StampApi.stamp(st, m.path("stamp_code").asText(""));
        if (stamp != null) out.putObject("body").set("stamp", stamp);
        else out.put("body", m.path("body").asText("") + (m.has("requirement")
            ? "\n" + Server.start().url() + "requirements/" + m.path("requirement").asText() : ""));
        final ObjectNode v = visitor(room, m.path("person_id").asLong());
        if (v != null) out.set("visitor", visitorJson(st, v, me));
        return out;
    }

    /**
     * The person node of a person id (person_id, name, company, department, title, photo_url), read from the
     * person's card ("cards": its primary one, else its first).
     */
    static ObjectNode person(final State st, final long person) {
        JsonNode card = null;
        for (final JsonNode c : st.table("cards")) {
            if (c.path("person_id").asLong() == person && (card == null || c.path("is_primary").asInt() == 1)) card = c;
        }
        final ObjectNode out = Server.JSON.createObjectNode().put("person_id", person);
        if (card != null) {
            out.put("name", card.path("front_full_name").asText());
            out.put("company", card.path("front_company_name").asText());
            out.put("department", card.path("front_department").asText());
            out.put("title", card.path("front_title").asText());
        }
        out.put("photo_url", Images.icon(Server.start(), person));
        return out;
    }

    private static String name(final State st, final long person) {
        return person(st, person).path("name").asText("");
    }
}
