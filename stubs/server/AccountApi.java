// Stands in for the app's server (see Server): the settings' paths of the app's api.client.AccountApi
// (/eight_users/me/...). The password, login mail address (a temporary user's login account too), country and application id are fields of
// the user's row ("users"); the options and the scout-message option are fields of the user's own
// profile ("my_profiles", ProfileApi); the own photo is the uploaded icon that Images serves.
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(final Server s) {
        final State state = s.state;
        s.get("/eight_users/me/options.json", r -> {
            final ObjectNode user = r.user();
            return user == null ? ProfileApi.unauthorized() : Map.of("eight_user_option", ProfileApi.profile(state, user).withObjectProperty("eight_user_option"));
        });
        s.put("/eight_users/me/options.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final ObjectNode option = ProfileApi.profile(state, user).withObjectProperty("eight_user_option");
            for (final String key : new String[] {"post_publicity", "skill_tag_publicity", "request_accept_type"}) {
                final String value = r.param("eight_user_option[" + key + "]");
                if (value != null) option.put(key, Integer.parseInt(value));
            }
            return Map.of("eight_user_option", option);
        });
        s.get("/eight_users/me/hiring_option.json", r -> {
            final ObjectNode user = r.user();
            return user == null ? ProfileApi.unauthorized() : Map.of("receive_scout_message", ProfileApi.profile(state, user).path("receive_scout_message").asInt());
        });
        s.put("/eight_users/me/hiring_option.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            ProfileApi.profile(state, user).put("receive_scout_message", Integer.parseInt(r.param("receive_scout_message")));
            return Map.of("receive_scout_message", ProfileApi.profile(state, user).path("receive_scout_message").asInt());
        });
        s.put("/eight_users/me/application_id.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            user.put("application_id", r.param("X-EIGHT-APPID"));
            return Map.of();
        });
        s.put("/eight_users/me/properties/password.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final String password = r.param("authenticator[password]");
            if (!user.path("password").asText().equals(r.param("current_authenticator[password]"))) {
                return refused(4, "current password is wrong");
            }
            if (!password.equals(r.param("authenticator[password_confirmation]"))) {
                return refused(3, "password confirmation does not match");
            }
            if (password.equals(user.path("password").asText())) {
                return refused(5, "password is the same as the current one");
            }
            user.put("password", password);
            return Map.of();
        });
        s.put("/eight_users/me/properties/login_mail_address.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final String address = r.param("social_account[address]");
            if (!user.path("password").asText().equals(r.param("authenticator[password]"))) {
                return refused(4, "not_match_to_current_password");
            }
            if (address == null || !address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return refused(12, "mail address format is invalid");
            }
            final ObjectNode other = state.find("users", "mail_address", address);
            if (other != null && other != user) {
                return Server.Answer.error(403, Map.of("error", Map.of("code", 0, "message", "mail address is taken")));
            }
            user.put("mail_address", address);
            return Map.of();
        });
        // a temporary user's login account: the address and password given become the user's, no longer temporary
        s.post("/eight_users/me/login_account_registration.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final String password = r.param("authenticator[password]");
            if (!password.equals(r.param("authenticator[password_confirmation]"))) {
                return refused(3, "password confirmation does not match");
            }
            final ObjectNode other = state.find("users", "mail_address", r.param("social_account[address]"));
            if (other != null && other != user) {
                return Server.Answer.error(409, Map.of("error", Map.of("code", 0, "message", "mail address is taken")));
            }
            user.put("mail_address", r.param("social_account[address]")).put("password", password).put("temporary_use", false);
            return Map.of();
        });
        s.put("/eight_users/me/properties/country.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final String country = r.param("eight_user[country]");
            if (state.find("countries", "code", country) == null) {
                return refused(0, "unknown country");
            }
            user.put("country", country);
            return Map.of();
        });
        s.get("/eight_users/me/photo.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final byte[] photo = state.files.get("/images/person_" + user.path("person_id").asLong() + ".png");
            return photo == null ? null : new Server.Answer(200, "image/png", photo);
        });
        s.put("/eight_users/me/photo.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            final Server.Part photo = r.parts().get("photo[data_multipart]");
            if (photo == null) return refused(0, "no photo");
            state.files.put("/images/person_" + user.path("person_id").asLong() + ".png", photo.bytes);
            return Map.of();
        });
        s.delete("/eight_users/me/photo.json", r -> {
            final ObjectNode user = r.user();
            if (user == null) return ProfileApi.unauthorized();
            state.files.remove("/images/person_" + user.path("person_id").asLong() + ".png");
            return Map.of();
        });
    }

    /** A refused request: 400 with the error's code and message, as the app's error parser reads them. */
    static Server.Answer refused(final int code, final String message) {
        return Server.Answer.error(400, Map.of("error", Map.of("code", code, "message", message)));
    }
}
