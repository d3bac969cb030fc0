// Stands in for the app's server: the path of the app's api.client.RegistrationApi: a new account
// (a user with its own new person) from the sign-up form, answered with its OAuth tokens and user.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class RegistrationApi {
    private RegistrationApi() {
    }

    static void register(final Server s) {
        s.post("/registration.json", r -> {
            final String address = r.param("account_eight_user[social_accounts_attributes][0][address]");
            final String password = r.param("account_eight_user[authenticator_attributes][password]");
            if (address == null || password == null || s.state.find("users", "mail_address", address) != null
                || !password.equals(r.param("account_eight_user[authenticator_attributes][password_confirmation]"))) {
                return Server.Answer.error(422, Map.of("error", "invalid_registration"));
            }
            final ObjectNode user = s.state.table("users").addObject();
            user.put("id", s.state.nextId());
            user.put("person_id", s.state.nextId());
            user.put("mail_address", address);
            user.put("password", password);
            // the form sends it as an integer (1: a temporary user); kept as the boolean the launch info answers
            user.put("temporary_use", "1".equals(r.param("account_eight_user[temporary_use]")));
            user.put("language", r.param("account_eight_user[language]"));
            s.state.table("people").addObject().put("person_id", user.path("person_id").asLong()).put("premium_status", 1);
            final ObjectNode eightUser = Server.JSON.createObjectNode();
            eightUser.put("id", user.path("id").asLong());
            eightUser.put("person_id", user.path("person_id").asLong());
            return Map.of("oauth", OAuthApi.tokens(s.state, user.path("id").asText()), "eight_user", eightUser);
        });
    }
}
