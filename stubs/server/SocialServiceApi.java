// Stands in for the app's server (see Server): the path of the app's api.client.SocialServiceApi, a fresh
// nonce for the partner's (Nikkei ID's) sign-in request that NikkeiUseCase builds; the user's row keeps the
// last one handed out ("social_service_nonce").
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class SocialServiceApi {
    private SocialServiceApi() {
    }

    static void register(final Server s) {
        s.post("/social_services/nonce.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final String nonce = "nonce" + s.state.nextId();
            user.put("social_service_nonce", nonce);
            return Map.of("nonce", nonce);
        });
    }
}
