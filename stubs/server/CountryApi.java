// Stands in for the app's server (see Server): the countries a user can choose (the app's
// api.client.CountryApi), the rows of "countries" (code, name, time_zones).
package server;

import java.util.Map;

final class CountryApi {
    private CountryApi() {
    }

    static void register(final Server s) {
        s.get("/geography/eight_countries/available_countries.json", r -> Map.of("eight_countries", s.state.table("countries")));
    }
}
