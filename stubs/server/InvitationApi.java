// Stands in for the app's server (see Server): the path of the app's api.client.InvitationApi, the bulk
// invitation of contacts who are no users: each person id of the body that is a friend card's contact
// gets a row of "invitations" (as PeopleApi's single invitation does).
package server;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

final class InvitationApi {
    private InvitationApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.post("/invitations/bulk.json", r -> {
            final JsonNode ids = r.json().path("person_ids");
            if (!ids.isArray() || ids.isEmpty()) return Server.Answer.error(400, Map.of("error", "person_ids"));
            for (final JsonNode id : ids) {
                if (PeopleApi.friendCard(st, r.me(), id.asText()) == null) return Server.Answer.error(400, Map.of("error", "person_ids"));
            }
            for (final JsonNode id : ids) {
                st.table("invitations").addObject().put("person_id", id.asLong());
            }
            return Map.of();
        });
    }
}
