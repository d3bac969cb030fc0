// Stands in for the app's server (see Server): the scan service's requester code (the app's
// api.client.ScannerApi): each request issues the user a new code, valid for a day, kept in
// "scanner_requesters" (user_id, code, expires_at in epoch seconds).
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class ScannerApi {
    private ScannerApi() {
    }

    static void register(final Server s) {
        s.post("/scanner_operator/requesters.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            s.state.remove("scanner_requesters", "user_id", user.path("id").asText());
            final ObjectNode requester = s.state.table("scanner_requesters").addObject();
            requester.put("user_id", user.path("id").asText());
            requester.put("code", String.format("%08d", s.state.nextId()));
            requester.put("expires_at", System.currentTimeMillis() / 1000 + 24 * 60 * 60);
            return requester.deepCopy().without("user_id");
        });
    }
}
