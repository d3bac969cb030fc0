// Stands in for the app's server (see Server): the own linked accounts of the app's
// api.client.SocialAccountApi. The login account (provider "eight") is the user's row ("users",
// its mail_address); the other linked services are the user's rows of "social_accounts"
// (id, user_id, provider_name, address, status).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class SocialAccountApi {
    private SocialAccountApi() {
    }

    /** The providers by the app's numbers (SocialAccount.SocialAccountType). */
    private static final String[] PROVIDERS = {"eight", "facebook", "google", "nikkei"};

    static void register(final Server s) {
        final State state = s.state;
        s.get("/people/me/social_accounts.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final ArrayNode accounts = Server.JSON.createArrayNode();
            accounts.addObject().set("social_account", eightLogin(user));
            for (final JsonNode row : state.table("social_accounts")) {
                if (row.path("user_id").asText().equals(user.path("id").asText())) {
                    accounts.addObject().set("social_account", ((ObjectNode) row).deepCopy().without("user_id"));
                }
            }
            return Map.of("social_accounts", accounts);
        });
        s.get("/people/me/social_accounts/eight_login.json", r -> {
            final ObjectNode user = r.user();
            return user == null ? ProfileApi.unauthorized() : Map.of("social_account", eightLogin(user));
        });
        s.post("/people/me/social_accounts.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final int provider = Integer.parseInt(r.param("social_account[provider]"));
            // A link by the partner's sign-in code (type, code) names no address; an added account does.
            final String address = r.param("social_account[address]") != null ? r.param("social_account[address]") : "";
            final String proof = r.param("code") != null ? r.param("code") : r.param("social_account[oauth_access_token]");
            if (provider <= 0 || provider >= PROVIDERS.length || proof == null || proof.isEmpty()) {
                return AccountApi.refused(0, "no account to link");
            }
            final ObjectNode row = state.table("social_accounts").addObject();
            row.put("id", state.nextId());
            row.put("user_id", user.path("id").asText());
            row.put("provider_name", PROVIDERS[provider]);
            row.put("address", address);
            row.put("status", "active");
            return Map.of("social_account", row.deepCopy().without("user_id"));
        });
        s.delete("/people/me/social_accounts/{id}.json", r -> {
            final ObjectNode user = r.user();
            final ObjectNode row = state.find("social_accounts", "id", r.path("id"));
            if (user == null || row == null || !row.path("user_id").asText().equals(user.path("id").asText())) return null;
            state.remove("social_accounts", "id", r.path("id"));
            return Map.of();
        });
    }

    private static ObjectNode eightLogin(final ObjectNode user) {
        final ObjectNode account = Server.JSON.createObjectNode();
        account.put("id", user.path("id").asLong());
        account.put("provider_name", "eight");
        account.put("address", user.path("mail_address").asText());
        account.put("status", user.path("mail_address").asText().isEmpty() ? "inactive" : "active");
        return account;
    }
}
