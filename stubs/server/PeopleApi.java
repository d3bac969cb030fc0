// Stands in for the app's server (see Server): the paths of the app's api.client.PeopleApi, a contact's
// cards, photo, memos, exchange date, labels, skill taggings, link requests, invitation, spammer report,
// deletion and shared contact (a person's profile node carries the link request between the user and
// them, "personal_connections", and whom they take requests from, their "request_accept_type"). A person is an Eight person ("people", their cards "cards", the user's
// exchange with them "contacts") or the contact of one of the user's friend cards ("friend_cards", by
// object_person_id). Memos are the user's rows of "memos" (and a friend card's own "personal_memos"),
// labels the user's "labellings"; the rest are rows of "skill_taggings" (of "skill_tags"),
// "personal_connections", "invitations", "spammer_reports", "card_update_requests" and "shared_contacts".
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
            for (final JsonNode card : MyCardApi.cards(st, Long.parseLong(r.path("id")))) {
                cards.addObject().set("eight_card", card);
            }
            return cards.isEmpty() ? null : Server.JSON.createObjectNode().set("eight_cards", cards);
        });
        s.get("/people/{id}/friend_card.json", r -> {
            final ObjectNode card = friendCard(st, r.me(), r.path("id"));
            return card == null ? null : Server.JSON.createObjectNode().set("friend_card", card);
        });
        s.get("/people/{id}/social_accounts.json", r ->
            st.find("people", "person_id", r.path("id")) == null ? null : Map.of("social_accounts", Server.JSON.createArrayNode()));
        s.get("/people/{id}/photo.json", r -> st.find("people", "person_id", r.path("id")) == null ? null
            : Map.of("person", Map.of("photo", Map.of("url", Images.icon(s, Long.parseLong(r.path("id")))))));
        s.get("/people/{id}/personal_memos.json", r -> known(st, r.me(), r.path("id")) ? Map.of("personal_memos", memos(st, r.me(), r.path("id"))) : null);
        s.post("/people/{id}/personal_memos.json", r -> {
            if (!known(st, r.me(), r.path("id"))) return null;
            final Map<String, Server.Part> parts = r.parts();
            final ObjectNode memo = st.table("memos").addObject();
            memo.put("id", st.nextId()).put("user_id", r.me().path("id").asLong()).put("person_id", Long.parseLong(r.path("id")));
            memo.put("text", parts.containsKey("personal_memo[data]") ? parts.get("personal_memo[data]").text() : "").put("updated_at", now());
            final Server.Part image = parts.get("personal_memo[multipart_images][]");
            if (image != null) {
                final long imageId = st.nextId();
                st.files.put("image_memos/" + imageId, image.bytes);
                memo.putArray("image_memos").addObject().put("id", imageId).put("thumbnail_width", 100).put("thumbnail_height", 100);
            }
            return Map.of("personal_memo", memo(memo));
        });
        s.put("/people/{id}/personal_memos/{memo}.json", r -> {
            final ObjectNode memo = findMemo(st, r.me(), r.path("id"), r.path("memo"));
            if (memo == null) return null;
            memo.put(memo.has("personal_memo") ? "data" : "text", r.param("personal_memo[data]")).put("updated_at", now());
            return Map.of();
        });
        s.delete("/people/{id}/personal_memos/{memo}.json", r -> {
            if (findMemo(st, r.me(), r.path("id"), r.path("memo")) == null) return null;
            st.remove("memos", "id", r.path("memo"));
            final ObjectNode card = friendCard(st, r.me(), r.path("id"));
            if (card != null && card.get("personal_memos") instanceof ArrayNode) {
                final ArrayNode memos = (ArrayNode) card.get("personal_memos");
                for (int i = memos.size() - 1; i >= 0; i--) {
                    if (memos.get(i).path("personal_memo").path("id").asText().equals(r.path("memo"))) memos.remove(i);
                }
            }
            return Map.of();
        });
        s.get("/people/{id}/contact_exchange_dates.json", r -> {
            final ObjectNode exchange = exchange(st, r.me(), r.path("id"));
            return exchange == null ? null : Map.of("contact", Map.of("contact_datetime_from", exchange.path(exchangeKey(exchange)).asText()));
        });
        s.put("/people/{id}/contact_exchange_dates.json", r -> {
            final ObjectNode exchange = exchange(st, r.me(), r.path("id"));
            if (exchange == null) return null;
            exchange.put(exchangeKey(exchange), r.param("contact_datetime_from"));
            return Map.of();
        });
        s.get("/people/{id}/tags.json", r -> labels(st, r.me(), r.path("id")));
        s.put("/people/{id}/tags", r -> {
            final ArrayNode rows = st.table("labellings");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i).path("person_id").asText().equals(r.path("id")) && ownLabel(st, r.me(), rows.get(i).path("label_id").asText())) {
                    rows.remove(i);
                }
            }
            for (final String label : r.params("tag_ids[]")) {
                if (!ownLabel(st, r.me(), label)) return Server.Answer.error(400, Map.of("error", "tag_ids"));
                rows.addObject().put("label_id", Long.parseLong(label)).put("person_id", Long.parseLong(r.path("id")));
            }
            return labels(st, r.me(), r.path("id"));
        });
        s.delete("/people/{id}.json", r -> {
            final ObjectNode exchange = exchange(st, r.me(), r.path("id"));
            if (exchange == null) return null;
            final ArrayNode rows = st.table(exchange.has("object_person_id") ? "friend_cards" : "contacts");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (rows.get(i) == exchange) rows.remove(i);
            }
            return Map.of();
        });
        s.put("/people/{id}/card_update_request.json", r -> {
            // "me": the user's own person (the answer to a card-update request, or a refresh of his own card)
            final String id = r.path("id").equals("me") ? r.me().path("person_id").asText() : r.path("id");
            if (st.find("people", "person_id", id) == null) return null;
            st.table("card_update_requests").addObject().put("user_id", r.me().path("id").asLong())
                .put("person_id", Long.parseLong(id)).put("request_update_kind", r.param("request_update_kind"));
            return Map.of();
        });
        s.post("/people/{id}/spammer_reports.json", r -> {
            if (st.find("people", "person_id", r.path("id")) == null) return null;
            st.table("spammer_reports").addObject().put("user_id", r.me().path("id").asLong())
                .put("person_id", Long.parseLong(r.path("id"))).put("reason", r.param("reason"));
            return Map.of();
        });
        s.post("/invitations.json", r -> {
            if (friendCard(st, r.me(), r.param("person_id")) == null) return null;
            st.table("invitations").addObject().put("person_id", Long.parseLong(r.param("person_id")));
            return Map.of();
        });
        s.get("/people/{id}/skill_taggings.json", r -> {
            final ArrayNode taggings = Server.JSON.createArrayNode();
            for (final JsonNode row : st.table("skill_taggings")) {
                final ObjectNode tag = st.find("skill_tags", "id", row.path("skill_tag_id").asText());
                if (row.path("person_id").asText().equals(r.path("id")) && tag != null
                    && (row.path("kind").asText().equals("public") || row.path("user_id").asText().equals(r.me().path("id").asText()))) {
                    taggings.addObject().put("kind", row.path("kind").asText()).set("skill_tag", tag);
                }
            }
            return Map.of("skill_taggings", taggings);
        });
        s.delete("/people/{id}/skill_taggings/{tag}.json", r -> {
            final ArrayNode rows = st.table("skill_taggings");
            for (int i = rows.size() - 1; i >= 0; i--) {
                final JsonNode row = rows.get(i);
                if (row.path("person_id").asText().equals(r.path("id")) && row.path("skill_tag_id").asText().equals(r.path("tag"))
                    && (row.path("person_id").asText().equals(r.me().path("person_id").asText()) || row.path("user_id").asText().equals(r.me().path("id").asText()))) {
                    rows.remove(i);
                    return Map.of();
                }
            }
            return null;
        });
        s.put("/people/{id}/private_skill_taggings.json", r -> {
            final ArrayNode rows = st.table("skill_taggings");
            for (int i = rows.size() - 1; i >= 0; i--) {
                final JsonNode row = rows.get(i);
                if (row.path("person_id").asText().equals(r.path("id")) && "private".equals(row.path("kind").asText())
                    && row.path("user_id").asText().equals(r.me().path("id").asText())) rows.remove(i);
            }
            for (final JsonNode id : r.json().path("skill_tag_ids")) {
                if (st.find("skill_tags", "id", id.asText()) == null) return Server.Answer.error(400, Map.of("error", "skill_tag_ids"));
                rows.addObject().put("person_id", Long.parseLong(r.path("id"))).put("skill_tag_id", id.asLong())
                    .put("kind", "private").put("user_id", r.me().path("id").asLong());
            }
            return Map.of();
        });
        s.post("/people/{id}/personal_connections/request.json", r -> {
            if (st.find("people", "person_id", r.path("id")) == null) return null;
            // a person who takes requests only from those who know them: the email sent must be theirs
            final ObjectNode other = st.find("users", "person_id", r.path("id"));
            if (acceptType(st, other) == 2 && !other.path("mail_address").asText().equalsIgnoreCase(r.param("email"))) {
                return Server.Answer.error(400, Map.of("error", Map.of("code", 910, "message", "unmatched email")));
            }
            st.remove("personal_connections", "person_id", r.path("id"));
            st.table("personal_connections").addObject().put("person_id", Long.parseLong(r.path("id"))).put("status", "requested")
                .put("reason", r.param("reason")).put("email", r.param("email")).put("message", r.param("message"));
            return Map.of("person", profile(s, r.me(), r.path("id")));
        });
        s.delete("/people/{id}/personal_connections/request.json", r -> st.remove("personal_connections", "person_id", r.path("id")) == 0 ? null : Map.of());
        s.put("/people/{id}/personal_connections/accept.json", r -> {
            final ObjectNode request = st.find("personal_connections", "person_id", r.path("id"));
            if (request == null || !"received".equals(request.path("status").asText())) return null;
            request.put("status", "accepted");
            if (exchange(st, r.me(), r.path("id")) == null) {
                st.table("contacts").addObject().put("user_id", r.me().path("id").asLong()).put("person_id", Long.parseLong(r.path("id")))
                    .put("exchanged_at", now());
            }
            return Map.of();
        });
        s.put("/people/{id}/personal_connections/reject.json", r -> {
            final ObjectNode request = st.find("personal_connections", "person_id", r.path("id"));
            if (request == null || !"received".equals(request.path("status").asText())) return null;
            request.put("status", "rejected");
            return Map.of();
        });
        s.get("/team_network/{team}/people/{id}/shared_contact.json", r -> {
            final ObjectNode shared = sharedContact(st, r.path("team"), r.path("id"));
            if (shared == null) return null;
            // a contact of a colleague's friend card is the person of that card
            return Map.of("person", known(st, r.me(), r.path("id")) ? profile(s, r.me(), r.path("id")) : TeamNetworkApi.person(s, r.me(), shared));
        });
        s.post("/team_network/{team}/people/{id}/shared_contact.json", r -> {
            if (!known(st, r.me(), r.path("id"))) return null;
            if (sharedContact(st, r.path("team"), r.path("id")) == null) {
                st.table("shared_contacts").addObject().put("team_id", Long.parseLong(r.path("team"))).put("person_id", Long.parseLong(r.path("id")))
                    .put("user_id", r.me().path("id").asLong()).put("contacted_at", now());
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

    /** The person node that the app's person parsers read: an Eight person (ProfileApi.person) or a friend card's contact. */
    static ObjectNode person(final Server s, final ObjectNode user, final String id) {
        if (s.state.find("people", "person_id", id) != null) return ProfileApi.person(s, Long.parseLong(id)).put("person_kind", 1);
        final ObjectNode card = user == null ? null : friendCard(s.state, user, id);
        if (card == null) return null;
        return Server.JSON.createObjectNode().put("person_id", Long.parseLong(id)).put("name", card.path("front_full_name").asText())
            .put("company", card.path("front_company_name").asText()).put("department", card.path("front_department").asText())
            .put("title", card.path("front_title").asText()).put("person_kind", 3);
    }

    /** The person node with the profile's mutual acquaintances: the user's contacts who are the person's contacts too. */
    static ObjectNode profile(final Server s, final ObjectNode user, final String id) {
        final ObjectNode node = person(s, user, id);
        if (node == null) return null;
        final ObjectNode other = s.state.find("users", "person_id", id);
        final ArrayNode mutual = Server.JSON.createArrayNode();
        if (other != null) {
            for (final long person : AllSync.personIds(s.state, user)) {
                if (person != user.path("person_id").asLong() && exchange(s.state, other, String.valueOf(person)) != null) {
                    mutual.add(person(s, user, String.valueOf(person)));
                }
            }
        }
        node.putObject("mutual_acquaintance").put("total_count", mutual.size()).set("persons", mutual);
        // the link request between them (sent: 1, received: 2, with its comment) and whom the person takes requests from
        final ObjectNode request = s.state.find("personal_connections", "person_id", id);
        final String status = request == null ? "" : request.path("status").asText();
        node.put("link_request_status", "requested".equals(status) ? 1 : "received".equals(status) ? 2 : 0)
            .put("link_request_message", "received".equals(status) ? request.path("message").asText() : "")
            .put("request_accept_type", acceptType(s.state, other));
        return node;
    }

    /** Whom the user takes link requests from (their option): all users 1 (the default), those who know their email 2. */
    private static int acceptType(final State st, final ObjectNode user) {
        final ObjectNode options = user == null ? null : st.find("my_profiles", "user_id", user.path("id").asText());
        return options == null ? 1 : options.path("eight_user_option").path("request_accept_type").asInt(1);
    }

    /** The user's friend card whose contact is that person, or null. */
    static ObjectNode friendCard(final State st, final ObjectNode user, final String personId) {
        for (final JsonNode card : st.table("friend_cards")) {
            if (card.path("object_person_id").asText().equals(personId) && card.path("person_id").asLong() == user.path("person_id").asLong()) {
                return (ObjectNode) card;
            }
        }
        return null;
    }

    /** The record of the user's exchange with that person: the friend card, else the "contacts" row, or null. */
    static ObjectNode exchange(final State st, final ObjectNode user, final String personId) {
        final ObjectNode card = friendCard(st, user, personId);
        if (card != null) return card;
        for (final JsonNode contact : st.table("contacts")) {
            if (contact.path("user_id").asText().equals(user.path("id").asText()) && contact.path("person_id").asText().equals(personId)) {
                return (ObjectNode) contact;
            }
        }
        return null;
    }

    private static String exchangeKey(final ObjectNode exchange) {
        return exchange.has("object_person_id") ? "contact_datetime_from" : "exchanged_at";
    }

    /** Whether the person is an Eight person or the contact of one of the user's friend cards. */
    static boolean known(final State st, final ObjectNode user, final String personId) {
        return st.find("people", "person_id", personId) != null || friendCard(st, user, personId) != null;
    }

    /** The user's memos on that person, as {"personal_memo": ...}: the rows of "memos", then the friend card's own. */
    private static ArrayNode memos(final State st, final ObjectNode user, final String personId) {
        final ArrayNode memos = Server.JSON.createArrayNode();
        for (final JsonNode memo : st.table("memos")) {
            if (memo.path("user_id").asText().equals(user.path("id").asText()) && memo.path("person_id").asText().equals(personId)) {
                memos.addObject().set("personal_memo", memo(memo));
            }
        }
        final ObjectNode card = friendCard(st, user, personId);
        if (card != null) memos.addAll(card.withArray("personal_memos"));
        return memos;
    }

    private static ObjectNode memo(final JsonNode row) {
        final ObjectNode memo = Server.JSON.createObjectNode().put("id", row.path("id").asLong()).put("object_person_id", row.path("person_id").asLong())
            .put("data", row.path("text").asText()).put("updated_at", row.path("updated_at").asText());
        memo.set("image_memos", row.has("image_memos") ? row.get("image_memos") : Server.JSON.createArrayNode());
        return memo;
    }

    /** The user's memo of that id on that person: its "memos" row, or the friend card's memo node. */
    private static ObjectNode findMemo(final State st, final ObjectNode user, final String personId, final String memoId) {
        final ObjectNode row = st.find("memos", "id", memoId);
        if (row != null && row.path("user_id").asText().equals(user.path("id").asText()) && row.path("person_id").asText().equals(personId)) return row;
        final ObjectNode card = friendCard(st, user, personId);
        if (card == null) return null;
        for (final JsonNode memo : card.withArray("personal_memos")) {
            if (memo.path("personal_memo").path("id").asText().equals(memoId)) return (ObjectNode) memo.get("personal_memo");
        }
        return null;
    }

    private static boolean ownLabel(final State st, final ObjectNode user, final String labelId) {
        final ObjectNode label = st.find("labels", "id", labelId);
        return label != null && label.path("user_id").asText().equals(user.path("id").asText());
    }

    private static Object labels(final State st, final ObjectNode user, final String personId) {
        final ArrayNode tags = Server.JSON.createArrayNode();
        for (final JsonNode row : st.table("labellings")) {
            if (row.path("person_id").asText().equals(personId) && ownLabel(st, user, row.path("label_id").asText())) {
                tags.addObject().putObject("tag").put("id", row.get("label_id").asLong());
            }
        }
        return Map.of("tags", tags);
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
