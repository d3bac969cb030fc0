// Stands in for the app's server (see Server): the path of the app's api.SmartEntryApi. A smart
// entry link names a service ("smart_entry_services": its id and the form's address); the answer is
// that form's address with the link's other parameters, or is_success false with a message for a
// service that is unknown or closed.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class SmartEntryApi {
    private SmartEntryApi() {
    }

    static void register(final Server s) {
        s.get("/smart_entry/redirect_url.json", r -> {
            if (r.user() == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            final ObjectNode service = s.state.find("smart_entry_services", "id", r.param("service"));
            final ObjectNode answer = Server.JSON.createObjectNode();
            if (service == null || service.path("closed").asBoolean()) {
                answer.put("is_success", false);
                answer.put("error_message", service == null ? "This entry form does not exist." : "This entry form is closed.");
                return answer;
            }
            final StringBuilder url = new StringBuilder(service.path("url").asText());
            char join = url.indexOf("?") < 0 ? '?' : '&';
            for (final Map.Entry<String, List<String>> p : r.params.entrySet()) {
                if (p.getKey().equals("service")) continue;
                url.append(join).append(URLEncoder.encode(p.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(p.getValue().get(0), StandardCharsets.UTF_8));
                join = '&';
            }
            url.append(join).append("user_id=").append(r.user().path("id").asText());
            answer.put("is_success", true);
            answer.put("url", url.toString());
            return answer;
        });
    }
}
