// Stands in for the app's server (see Server): the contacts' CSV export (the app's api.client.ExportApi).
// An order builds the user's CSV at once (one line per contact, from the contact's primary card, kept in
// State.files) as the user's row of "csv_exports" (status 30, finished); each download uses up one of the user's
// "csv_downloadable_count" (the own profile's, "my_profiles") and hands out the file's address.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ExportApi {
    private ExportApi() {
    }

    static void register(final Server s) {
        final State state = s.state;
        s.post("/export/csv_orders.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final StringBuilder csv = new StringBuilder("name,company,department,title\n");
            for (final JsonNode contact : state.table("contacts")) {
                final JsonNode card = MyCardApi.primaryCard(state, contact.path("person_id").asLong());
                if (contact.path("user_id").asText().equals(user.path("id").asText()) && card != null) {
                    csv.append(String.join(",", card.path("front_full_name").asText(), card.path("front_company_name").asText(),
                        card.path("front_department").asText(), card.path("front_title").asText())).append('\n');
                }
            }
            final String path = "export/files/" + state.nextId() + ".csv";
            state.files.put("/" + path, csv.toString().getBytes(StandardCharsets.UTF_8));
            state.remove("csv_exports", "user_id", user.path("id").asText());
            final ObjectNode export = state.table("csv_exports").addObject();
            export.put("user_id", user.path("id").asText());
            export.put("status", 30);
            export.put("file", s.url() + path);
            return Map.of();
        });
        s.get("/export/csv_downloads/latest.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final ObjectNode export = state.find("csv_exports", "user_id", user.path("id").asText());
            final ObjectNode answer = Server.JSON.createObjectNode();
            answer.put("status", export == null ? 1 : export.path("status").asInt());
            if (export != null && export.has("url")) answer.put("url", export.path("url").asText());
            return answer;
        });
        s.post("/export/csv_downloads.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final ObjectNode export = state.find("csv_exports", "user_id", user.path("id").asText());
            final ObjectNode profile = ProfileApi.profile(state, user);
            final int left = profile.path("csv_downloadable_count").asInt();
            if (export == null || left <= 0) return Server.Answer.error(422, Map.of("error", "not_downloadable"));
            profile.put("csv_downloadable_count", left - 1);
            export.put("url", export.path("file").asText());
            return Map.of("url", export.path("url").asText());
        });
        s.get("/export/csv_downloads.json", r -> {
            final ObjectNode user = r.user();
            return user == null ? ProfileApi.unauthorized() : Map.of("downloadable_count", ProfileApi.profile(state, user).path("csv_downloadable_count").asInt());
        });
        s.get("/export/files/{name}", r -> {
            final byte[] csv = state.files.get(r.path);
            return csv == null ? null : new Server.Answer(200, "text/csv; charset=utf-8", csv);
        });
    }
}
