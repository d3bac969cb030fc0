// Stands in for the app's server: the OAuth token path of the app's api.client.OAuthApi (and the
// refresh grant that app.account4.AccountAuthenticator posts there). A password grant checks the
// user's login (mail address) and password; a refresh grant the refresh token it handed out.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class OAuthApi {
    private OAuthApi() {
    }

    static void register(final Server s) {
        s.post("/oauth/token.json", r -> {
            ObjectNode user = null;
            if ("password".equals(r.param("grant_type"))) {
                final ObjectNode found = s.state.find("users", "mail_address", r.param("username"));
                if (found != null && found.path("password").asText().equals(r.param("password"))) {
                    user = found;
                }
            } else if ("refresh_token".equals(r.param("grant_type"))) {
                user = s.state.userOfToken(r.param("refresh_token"));
                if (user != null) {
                    s.state.revokeToken(r.param("refresh_token"));
                }
            }
            if (user == null) {
                return Server.Answer.error(400, Map.of("error", "invalid_grant"));
            }
            return tokens(s.state, user.path("id").asText());
        });
    }

    /** A new access and refresh token for the user, as the token path answers them. */
    static ObjectNode tokens(final State state, final String userId) {
        final ObjectNode node = Server.JSON.createObjectNode();
        node.put("access_token", state.issueToken(userId));
        node.put("token_type", "bearer");
        node.put("refresh_token", state.issueToken(userId));
        node.put("created_at", System.currentTimeMillis() / 1000);
        return node;
    }
}
