// Stands in for the app's server (see Server): the scan service's requester code (the app's
// api.client.ScannerApi): a request issues the user a new code, valid for a day, kept in
// "scanner_requesters" (user_id, code, expires_at in epoch seconds); while the user's code is valid,
// it answers that code (one valid code at a time).
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class ScannerApi {
    private ScannerApi() {
    }

    static void register(final Server s) {
        s.post("/scanner_operator/requesters.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final ObjectNode held = s.state.find("scanner_requesters", "user_id", user.path("id").asText());
            if (held != null && held.path("expires_at").asLong() > System.currentTimeMillis() / 1000) return held.deepCopy().without("user_id");
            s.state.remove("scanner_requesters", "user_id", user.path("id").asText());
            final ObjectNode requester = s.state.table("scanner_requesters").addObject();
            requester.put("user_id", user.path("id").asText());
            requester.put("code", String.format("%08d", s.state.nextId()));
            requester.put("expires_at", System.currentTimeMillis() / 1000 + 24 * 60 * 60);
            return requester.deepCopy().without("user_id");
        });
    }
}
