// Stands in for the app's server: the path of the app's api.client.LogoutApi: the device (its push
// token, "device_code") is forgotten for the user, and the request's access token is refused from
// then on.
package server;

import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.Map;

final class LogoutApi {
    private LogoutApi() {
    }

    static void register(final Server s) {
        s.post("/logout.json", r -> {
            final String userId = r.me().path("id").asText();
            final String code = r.json().path("device_code").asText();
            final ArrayNode devices = s.state.table("smart_devices");
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (devices.get(i).path("user_id").asText().equals(userId) && devices.get(i).path("device_code").asText().equals(code)) {
                    devices.remove(i);
                }
            }
            s.state.revokeToken(r.headers.get("Authorization").get(0).replaceFirst("(?i)^bearer\\s+", ""));
            return Map.of();
        });
    }
}
