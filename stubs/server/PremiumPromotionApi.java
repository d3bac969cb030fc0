// Stands in for the app's server (see Server): the premium promotions (the app's
// api.client.PremiumPromotionApi), the rows of "premium_promotions" (premium_promotion_kind, and the
// path of its page on this server's web side, answered as transition_url).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class PremiumPromotionApi {
    private PremiumPromotionApi() {
    }

    static void register(final Server s) {
        s.get("/premium_promotions.json", r -> {
            if (r.user() == null) return ProfileApi.unauthorized();
            final ArrayNode promotions = Server.JSON.createArrayNode();
            for (final JsonNode row : s.state.table("premium_promotions")) {
                final ObjectNode promotion = promotions.addObject();
                promotion.put("premium_promotion_kind", row.path("premium_promotion_kind").asInt());
                promotion.put("transition_url", s.url() + row.path("path").asText());
            }
            return Map.of("premium_promotions", promotions);
        });
    }
}
