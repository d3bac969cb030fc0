// Stands in for the app's server (see Server): the path of the app's api.client.CompanyAccountApi, the
// request for a company account of the user's own company (the company of the user's primary card): the
// company gets its account ("has_account"); another company, or one with an account, is refused (422).
package server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class CompanyAccountApi {
    private CompanyAccountApi() {
    }

    static void register(final Server s) {
        s.post("/company_account.json", r -> {
            final String id = r.param("company_id");
            final ObjectNode company = s.state.find("companies", "id", id);
            if (company == null || !id.equals(CompanyApi.ownCompany(s, r.me())) || company.path("has_account").asBoolean()) {
                return Server.Answer.error(422, Map.of("error", "company_account_not_creatable"));
            }
            company.put("has_account", true);
            return "";
        });
    }
}
