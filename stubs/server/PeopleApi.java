// Stands in for the app's server (see Server): the paths of the app's api.client.PeopleApi, a contact's
// cards, photo, memos, exchange date, tags, skill taggings, link requests, invitation, spammer report,
// deletion and shared contact. A person is an Eight user ("users", by person_id) or the contact of a
// friend card ("friend_cards", by object_person_id); their Eight cards are "cards" (by person_id). Memos
// are a friend card's "personal_memos", else a row of "personal_memos"; the rest are rows of
// "person_tags", "skill_taggings" (of "skill_tags"), "personal_connections", "invitations",
// "spammer_reports", "card_update_requests" and "shared_contacts".
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class PeopleApi {
    private PeopleApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/people/{id}/eight_cards.json", r -> {
            final ArrayNode cards = Server.JSON.createArrayNode();
            for (final JsonNode card : st.table("cards")) {
                if (card.path("person_id").asText().equals(r.path("id"))) {
                    cards.addObject().set("eight_card", card);
                }
            }
            return cards.isEmpty() ? null : Server.JSON.createObjectNode().set("eight_cards", cards);
        });
        s.get("/people/{id}/friend_card.json", r -> {
            final ObjectNode card = friendCard(st, r.path("id"));
            return card == null ? null : Server.JSON.createObjectNode().set("friend_card", card);
        });
        s.get("/people/{id}/social_accounts.json", r -> {
            final ObjectNode person = row(st, r.path("id"));
            return person == null ? null : Map.of("social_accounts", person.path("social_accounts").isArray()
                ? person.get("social_accounts") : Server.JSON.createArrayNode());
        });
        s.get("/people/{id}/photo.json", r -> {
            final ObjectNode person = row(st, r.path("id"));
            if (person == null || person.path("photo_url").asText().isEmpty()) return null;
            return Map.of("person", Map.of("photo", Map.of("url", person.get("photo_url").asText())));
        });
        s.get("/people/{id}/personal_memos.json", r -> row(st, r.path("id")) == null ? null : Map.of("personal_memos", memos(st, r.path("id"))));
        s.post("/people/{id}/personal_memos.json", r -> {
            if (row(st, r.path("id")) == null) return null;
            final Map<String, Server.Part> parts = r.parts();
            final ObjectNode memo = memos(st, r.path("id")).addObject().putObject("personal_memo");
            memo.put("id", st.nextId());
            memo.put("object_person_id", Long.parseLong(r.path("id")));
            memo.put("data", parts.containsKey("personal_memo[data]") ? parts.get("personal_memo[data]").text() : "");
            memo.put("updated_at", now());
            final ArrayNode images = memo.putArray("image_memos");
            final Server.Part image = parts.get("personal_memo[multipart_images][]");
            if (image != null) {
                final long imageId = st.nextId();
                st.files.put("image_memos/" + imageId, image.bytes);
                images.addObject().put("id", imageId).put("thumbnail_width", 100).put("thumbnail_height", 100);
            }
            return Server.JSON.createObjectNode().set("personal_memo", memo);
        });
        s.put("/people/{id}/personal_memos/{memo}.json", r -> {
            final ObjectNode memo = memo(st, r.path("id"), r.path("memo"));
            if (memo == null) return null;
            memo.put("data", r.param("personal_memo[data]")).put("updated_at", now());
            return Map.of();
        });
        s.delete("/people/{id}/personal_memos/{memo}.json", r -> {
            final ObjectNode memo = memo(st, r.path("id"), r.path("memo"));
            if (memo == null) return null;
            final ArrayNode memos = memos(st, r.path("id"));
            for (int i = memos.size() - 1; i >= 0; i--) {
                if (memos.get(i).get("personal_memo") == memo) memos.remove(i);
            }
            return Map.of();
        });
        s.get("/people/{id}/contact_exchange_dates.json", r -> {
            final ObjectNode card = contactCard(st, r.path("id"));
            return card == null ? null : Map.of("contact", Map.of("contact_datetime_from", card.path("contact_datetime_from").asText()));
        });
        s.put("/people/{id}/contact_exchange_dates.json", r -> {
            final ObjectNode card = contactCard(st, r.path("id"));
            if (card == null) return null;
            card.put("contact_datetime_from", r.param("contact_datetime_from"));
            return Map.of();
        });
        s.get("/people/{id}/tags.json", r -> tags(st, r.path("id")));
        s.put("/people/{id}/tags", r -> {
            st.remove("person_tags", "person_id", r.path("id"));
            for (final String tag : r.params("tag_ids[]")) {
                st.table("person_tags").addObject().put("person_id", Long.parseLong(r.path("id"))).put("tag_id", Long.parseLong(tag));
            }
            return tags(st, r.path("id"));
        });
        s.delete("/people/{id}.json", r -> {
            final int removed = st.remove("friend_cards", "object_person_id", r.path("id"));
            return removed == 0 && row(st, r.path("id")) == null ? null : Map.of();
        });
        s.put("/people/{id}/card_update_request.json", r -> {
            if (row(st, r.path("id")) == null) return null;
            st.table("card_update_requests").addObject().put("person_id", Long.parseLong(r.path("id")))
                .put("request_update_kind", r.param("request_update_kind"));
            return Map.of();
        });
        s.post("/people/{id}/spammer_reports.json", r -> {
            if (row(st, r.path("id")) == null) return null;
            st.table("spammer_reports").addObject().put("person_id", Long.parseLong(r.path("id"))).put("reason", r.param("reason"));
            return Map.of();
        });
        s.post("/invitations.json", r -> {
            if (row(st, r.param("person_id")) == null) return null;
            st.table("invitations").addObject().put("person_id", Long.parseLong(r.param("person_id")));
            return Map.of();
        });
        s.get("/people/{id}/skill_taggings.json", r -> skillTaggings(st, r.path("id")));
        s.delete("/people/{id}/skill_taggings/{tag}.json", r -> {
            final ArrayNode rows = st.table("skill_taggings");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).path("person_id").asText().equals(r.path("id")) && rows.get(i).path("skill_tag_id").asText().equals(r.path("tag"))) {
                    rows.remove(i);
                    return Map.of();
                }
            }
            return null;
        });
        s.put("/people/{id}/private_skill_taggings.json", r -> {
            final ArrayNode rows = st.table("skill_taggings");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).path("person_id").asText().equals(r.path("id")) && "private".equals(rows.get(i).path("kind").asText())) {
                    rows.remove(i);
                }
            }
            for (final JsonNode id : r.json().path("skill_tag_ids")) {
                rows.addObject().put("person_id", Long.parseLong(r.path("id"))).put("skill_tag_id", id.asLong()).put("kind", "private");
            }
            return Map.of();
        });
        s.post("/people/{id}/personal_connections/request.json", r -> {
            final ObjectNode person = row(st, r.path("id"));
            if (person == null) return null;
            st.remove("personal_connections", "person_id", r.path("id"));
            st.table("personal_connections").addObject().put("person_id", person.get("person_id").asLong()).put("status", "requested")
                .put("reason", r.param("reason")).put("email", r.param("email")).put("message", r.param("message"));
            return Map.of("person", profile(st, r.path("id")));
        });
        s.delete("/people/{id}/personal_connections/request.json", r -> st.remove("personal_connections", "person_id", r.path("id")) == 0 ? null : Map.of());
        s.put("/people/{id}/personal_connections/accept.json", r -> answerRequest(st, r.path("id"), "accepted"));
        s.put("/people/{id}/personal_connections/reject.json", r -> answerRequest(st, r.path("id"), "rejected"));
        s.get("/team_network/{team}/people/{id}/shared_contact.json", r -> {
            final ObjectNode shared = sharedContact(st, r.path("team"), r.path("id"));
            return shared == null ? null : Map.of("person", profile(st, r.path("id")));
        });
        s.post("/team_network/{team}/people/{id}/shared_contact.json", r -> {
            if (row(st, r.path("id")) == null) return null;
            if (sharedContact(st, r.path("team"), r.path("id")) == null) {
                st.table("shared_contacts").addObject().put("team_id", Long.parseLong(r.path("team"))).put("person_id", Long.parseLong(r.path("id")));
            }
            return Map.of();
        });
        s.delete("/team_network/{team}/people/{id}/shared_contact.json", r -> {
            final ObjectNode shared = sharedContact(st, r.path("team"), r.path("id"));
            if (shared == null) return null;
            final ArrayNode rows = st.table("shared_contacts");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i) == shared) rows.remove(i);
            }
            return Map.of();
        });
    }

    /** The user of that person id, else the friend card of that contact, or null. */
    static ObjectNode row(final State st, final String id) {
        final ObjectNode user = st.find("users", "person_id", id);
        return user != null ? user : friendCard(st, id);
    }

    /** The person node that the app's person parsers read ("person_id", "name", "company", ...). */
    static ObjectNode person(final State st, final String id) {
        final ObjectNode row = row(st, id);
        if (row == null) return null;
        final ObjectNode node = Server.JSON.createObjectNode().put("person_id", Long.parseLong(id));
        if (row.has("object_person_id")) {
            return node.put("name", row.path("front_full_name").asText()).put("company", row.path("front_company_name").asText())
                .put("department", row.path("front_department").asText()).put("title", row.path("front_title").asText()).put("person_kind", 3);
        }
        for (final String key : new String[] {"name", "photo_url", "company", "department", "title"}) {
            if (row.has(key)) node.set(key, row.get(key));
        }
        return node.put("person_kind", 1);
    }

    /** The person node with the profile's rows (career summary, job description, records, mutual acquaintances). */
    static ObjectNode profile(final State st, final String id) {
        final ObjectNode node = person(st, id);
        if (node == null) return null;
        final ObjectNode row = row(st, id);
        for (final String key : new String[] {"career_summary", "job_description", "educational_records"}) {
            if (row.has(key)) node.set(key, row.get(key));
        }
        final ArrayNode mutual = Server.JSON.createArrayNode();
        for (final JsonNode other : row.path("mutual_acquaintances")) {
            final ObjectNode person = person(st, other.asText());
            if (person != null) mutual.add(person);
        }
        node.putObject("mutual_acquaintance").put("total_count", mutual.size()).set("persons", mutual);
        return node;
    }

    /** The friend card whose contact is that person, or null. */
    static ObjectNode friendCard(final State st, final String personId) {
        return st.find("friend_cards", "object_person_id", personId);
    }

    /** The card that records the exchange with that person: the friend card, else the person's first Eight card. */
    private static ObjectNode contactCard(final State st, final String personId) {
        final ObjectNode friend = friendCard(st, personId);
        return friend != null ? friend : st.find("cards", "person_id", personId);
    }

    /** The memos on a person ({"personal_memo": ...} each): the friend card's, else the person's row of "personal_memos". */
    private static ArrayNode memos(final State st, final String personId) {
        ObjectNode holder = friendCard(st, personId);
        if (holder == null) {
            holder = st.find("personal_memos", "object_person_id", personId);
            if (holder == null) holder = st.table("personal_memos").addObject().put("object_person_id", Long.parseLong(personId));
        }
        return holder.get("personal_memos") instanceof ArrayNode ? (ArrayNode) holder.get("personal_memos") : holder.putArray("personal_memos");
    }

    private static ObjectNode memo(final State st, final String personId, final String memoId) {
        for (final JsonNode memo : memos(st, personId)) {
            if (memo.path("personal_memo").path("id").asText().equals(memoId)) return (ObjectNode) memo.get("personal_memo");
        }
        return null;
    }

    private static Object tags(final State st, final String personId) {
        final ArrayNode tags = Server.JSON.createArrayNode();
        for (final JsonNode row : st.table("person_tags")) {
            if (row.path("person_id").asText().equals(personId)) {
                tags.addObject().putObject("tag").put("id", row.get("tag_id").asLong());
            }
        }
        return Map.of("tags", tags);
    }

    private static Object skillTaggings(final State st, final String personId) {
        final ArrayNode taggings = Server.JSON.createArrayNode();
        for (final JsonNode row : st.table("skill_taggings")) {
            final ObjectNode tag = st.find("skill_tags", "id", row.path("skill_tag_id").asText());
            if (row.path("person_id").asText().equals(personId) && tag != null) {
                taggings.addObject().put("kind", row.path("kind").asText()).set("skill_tag", tag);
            }
        }
        return Map.of("skill_taggings", taggings);
    }

    private static Object answerRequest(final State st, final String personId, final String status) {
        final ObjectNode request = st.find("personal_connections", "person_id", personId);
        if (request == null) return null;
        request.put("status", status);
        return Map.of();
    }

    private static ObjectNode sharedContact(final State st, final String team, final String personId) {
        for (final JsonNode row : st.table("shared_contacts")) {
            if (row.path("team_id").asText().equals(team) && row.path("person_id").asText().equals(personId)) return (ObjectNode) row;
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }
}
