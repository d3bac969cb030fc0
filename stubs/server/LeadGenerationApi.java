// Stands in for the ad server's path of the app's adapi.LeadGenerationApi (AdApiClients' event client,
// pointed here by app.server): an application for an ad's lead generation option. The ad server
// knows the user by the ad's session alone (the app sends it no token). The application is kept in
// "lead_generations" (the ad request, its session, the option); a second one from the same session
// for the same option of the same request is refused (422).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class LeadGenerationApi {
    private LeadGenerationApi() {
    }

    static void register(final Server s) {
        s.post("/requests/{request_id}/lead_generations", r -> {
            final String requestId = r.path("request_id");
            final JsonNode body = r.json();
            for (final JsonNode row : s.state.table("lead_generations")) {
                if (row.path("session").asText().equals(body.path("session").asText()) && row.path("request_id").asText().equals(requestId)
                        && row.path("lgo_id").asLong() == body.path("lgo_id").asLong()) {
                    return Server.Answer.error(422, Map.of("error", "already_applied"));
                }
            }
            final ObjectNode row = s.state.table("lead_generations").addObject();
            row.put("id", s.state.nextId()).put("request_id", requestId)
                .put("session", body.path("session").asText()).put("lgo_id", body.path("lgo_id").asLong());
            return row;
        });
    }
}
