// Stands in for the app's server: the paths of the app's api.client.AccountApi (/eight_users/me/...)
// that the app calls, on the user of the request's token.
package server;

import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(final Server s) {
        s.put("/eight_users/me/application_id.json", r -> {
            r.me().put("application_id", r.param("X-EIGHT-APPID"));
            return Map.of();
        });
    }
}
