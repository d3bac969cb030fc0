// Stands in for the app's server (see Server): the path of the app's api.client.StarterPackApi. The
// starter pack's entry form address for the user, on the server's web address, with the source
// that asks for it.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class StarterPackApi {
    private StarterPackApi() {
    }

    static void register(final Server s) {
        s.get("/starter_pack/entries/form_url.json", r -> {
            if (r.user() == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            final ObjectNode answer = Server.JSON.createObjectNode();
            answer.put("format", s.url() + "starter_pack/entries/new?user_id=" + r.user().path("id").asText()
                + "&source=" + URLEncoder.encode(String.valueOf(r.param("source")), StandardCharsets.UTF_8));
            return answer;
        });
    }
}
