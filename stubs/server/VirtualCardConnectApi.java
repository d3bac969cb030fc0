// Stands in for the app's server (see Server): the path of the app's api.client.VirtualCardConnectApi.
// Reading another person's exchange code (VirtualCardApi's "virtual_cards") exchanges cards with
// its owner: each becomes the other's contact ("contacts"); the answer names the owner (their card)
// and tells whether they were linked already (10) or exchange now (20). One's own code is refused
// (400), an unknown one is a 404.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class VirtualCardConnectApi {
    private VirtualCardConnectApi() {
    }

    static void register(final Server s) {
        s.post("/virtual_cards/{code}/eight_connect.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return Server.Answer.error(401, Map.of("error", "unauthorized"));
            final ObjectNode code = s.state.find("virtual_cards", "code", r.path("code"));
            if (code == null) return Server.Answer.error(404, Map.of("error", "invalid_qr_code"));
            final ObjectNode owner = s.state.find("users", "id", code.path("user_id").asText());
            if (owner.path("id").asText().equals(user.path("id").asText())) {
                return Server.Answer.error(400, Map.of("error", "my_qr_code"));
            }
            final boolean linked = !SmartExchangeApi.exchange(s.state, user, owner.path("person_id").asLong());
            final ObjectNode answer = Server.JSON.createObjectNode();
            answer.put("person_id", owner.path("person_id").asLong());
            final ObjectNode card = s.state.find("cards", "person_id", owner.path("person_id").asText());
            answer.put("name", card == null ? "" : card.path("front_full_name").asText());
            answer.put("organization", card == null ? "" : card.path("front_company_name").asText());
            answer.put("exchange_status", linked ? 10 : 20);
            return answer;
        });
    }
}
