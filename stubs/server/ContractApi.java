// Stands in for the app's server (see Server): the premium contracts (the app's api.client.ContractApi),
// the user's rows of "contracts" (product_id, purchase_type, status, name, from_time, to_time). A
// purchase is verified against billing, which answers unpaid here, so no contract is ever added.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class ContractApi {
    private ContractApi() {
    }

    static void register(final Server s) {
        s.get("/contract/contracts/latest.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final ArrayNode contracts = Server.JSON.createArrayNode();
            for (final JsonNode contract : s.state.table("contracts")) {
                if (contract.path("user_id").asText().equals(user.path("id").asText())) {
                    contracts.add(((ObjectNode) contract).deepCopy().without("user_id"));
                }
            }
            return Map.of("contracts", contracts);
        });
    }
}
