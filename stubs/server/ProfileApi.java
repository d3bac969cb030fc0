// Stands in for the app's server: the paths of the app's api.client.ProfileApi that the app calls:
// the own profile, computed from the user's person and primary card, and the AppsFlyer id. The job
// description and career summary are the person's ("people"); the rest of the own profile is the
// user's row of "my_profiles" (by "user_id"; made on first use; it also keeps the user's options, see
// AccountApi), its educational records the user's rows of "educational_records"; what a PUT writes,
// GET /my_profile.json answers.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(final Server s) {
        final State state = s.state;
        s.get("/my_profile.json", r -> {
            final ObjectNode profile = person(s, r.me().path("person_id").asLong());
            final ObjectNode own = profile(state, r.me());
            if (own.has("profile_url")) profile.set("profile_url", own.get("profile_url"));
            profile.set("educational_records", records(state, r.me()));
            return Map.of("profile", profile);
        });
        s.put("/my_profile/appsflyer_id.json", r -> {
            r.me().put("appsflyer_id", r.param("appsflyer_id"));
            return Map.of();
        });
        s.put("/my_profile/basic.json", r -> {
            final ObjectNode profile = profile(state, r.me());
            for (final String key : new String[] {"birthday", "gender"}) {
                final String value = r.param("my_profile[" + key + "]");
                if (value != null) profile.put(key, value);
            }
            final String description = r.param("my_profile[job_description]");
            if (description != null) ownPerson(state, r.me()).put("job_description", description);
            return Map.of();
        });
        s.put("/my_profile/career_summary.json", r -> {
            final ObjectNode person = ownPerson(state, r.me());
            person.put("career_summary", r.param("career_summary[content]"));
            return Map.of("career_summary", Map.of("content", person.path("career_summary").asText()));
        });
        s.get("/my_profile/policy.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return unauthorized();
            return Map.of("policy", profile(state, user).withObjectProperty("policy"));
        });
        s.put("/my_profile/policy.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return unauthorized();
            final ObjectNode policy = profile(state, user).withObjectProperty("policy");
            r.params.forEach((key, values) -> {
                if (key.startsWith("policy[") && key.endsWith("]")) {
                    policy.put(key.substring(7, key.length() - 1), Integer.parseInt(values.get(0)));
                }
            });
            return Map.of();
        });
        s.put("/my_profile/profile_url.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return unauthorized();
            final ObjectNode url = profile(state, user).withObjectProperty("profile_url");
            final String id = r.param("profile_url[unique_id]");
            if (id != null) {
                for (final JsonNode other : state.table("my_profiles")) {
                    if (other != profile(state, user) && id.equals(other.path("profile_url").path("unique_id").asText())) {
                        return Server.Answer.error(409, Map.of("error", "unique_id_taken"));
                    }
                }
                url.put("unique_id", id);
            }
            final String publicity = r.param("profile_url[publicity]");
            if (publicity != null) url.put("publicity", Integer.parseInt(publicity));
            return Map.of();
        });
        s.get("/educational_records/schools/suggestion.json", r -> {
            final ArrayNode schools = Server.JSON.createArrayNode();
            final String text = r.param("text") == null ? "" : r.param("text");
            for (final JsonNode school : state.table("schools")) {
                if (school.path("kind").asText().equals(r.param("kind")) && school.path("name").asText().contains(text)) {
                    schools.add(school);
                }
            }
            return Map.of("schools", schools);
        });
        s.post("/my_profile/educational_records.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return unauthorized();
            final ObjectNode record = state.table("educational_records").addObject();
            record.put("id", String.valueOf(state.nextId()));
            record.put("user_id", user.path("id").asText());
            return Map.of("educational_record", fill(record, r));
        });
        s.put("/my_profile/educational_records/{id}.json", r -> {
            final ObjectNode record = ownRecord(state, r);
            return record == null ? null : Map.of("educational_record", fill(record, r));
        });
        s.delete("/my_profile/educational_records/{id}.json", r -> {
            final ObjectNode record = ownRecord(state, r);
            if (record == null) return null;
            state.remove("educational_records", "id", record.path("id").asText());
            return Map.of();
        });
        s.post("/posts/educational_record_update.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return unauthorized();
            // The records named are the user's own; the update is noted with them.
            final ArrayNode ids = profile(state, user).putArray("educational_record_update");
            for (final String id : r.params("educational_record_ids[]")) {
                final ObjectNode record = state.find("educational_records", "id", id);
                if (record == null || !record.path("user_id").asText().equals(user.path("id").asText())) {
                    return Server.Answer.error(404, Map.of("error", "not_found"));
                }
                ids.add(id);
            }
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

    /** The user's person ("people"). */
    private static ObjectNode ownPerson(final State state, final ObjectNode user) {
        return state.find("people", "person_id", user.path("person_id").asLong());
    }

    /** The user's own profile row, made (empty) on first use. */
    static ObjectNode profile(final State state, final ObjectNode user) {
        final String id = user.path("id").asText();
        ObjectNode profile = state.find("my_profiles", "user_id", id);
        if (profile == null) {
            profile = state.table("my_profiles").addObject();
            profile.put("user_id", id);
        }
        return profile;
    }

    private static ArrayNode records(final State state, final ObjectNode user) {
        final ArrayNode records = Server.JSON.createArrayNode();
        for (final JsonNode record : state.table("educational_records")) {
            if (record.path("user_id").asText().equals(user.path("id").asText())) {
                final ObjectNode copy = record.deepCopy();
                copy.remove("user_id");
                records.add(copy);
            }
        }
        return records;
    }

    private static ObjectNode ownRecord(final State state, final Server.Request r) {
        final ObjectNode user = r.user();
        final ObjectNode record = state.find("educational_records", "id", r.path("id"));
        return user == null || record == null || !record.path("user_id").asText().equals(user.path("id").asText()) ? null : record;
    }

    /** The record's fields from the form (the app sends the faculty as "educational_record[faculty"). */
    private static ObjectNode fill(final ObjectNode record, final Server.Request r) {
        record.put("kind", r.param("educational_record[kind]"));
        record.put("school", r.param("educational_record[school]"));
        record.put("faculty", r.param("educational_record[faculty"));
        record.put("degree", r.param("educational_record[degree]"));
        record.put("date_from", r.param("educational_record[date_from]"));
        record.put("date_to", r.param("educational_record[date_to]"));
        final ObjectNode copy = record.deepCopy();
        copy.remove("user_id");
        return copy;
    }

    static Server.Answer unauthorized() {
        return Server.Answer.error(401, Map.of("error", "invalid_token"));
    }
}
