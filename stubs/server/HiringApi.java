// Stands in for the app's server (see Server): the paths of the app's api.client.HiringApi that the
// company jobs call, the entry to a company's hiring requirement ("requirements": its "entries" are the
// person ids that applied); an expired requirement refuses it with a 400, as EntryFenraBexUseCase reads.
// A company visit notice ("company_visit_notices": id, user_id, company_id) answers the company and its
// open requirements (app.valvilia.CompanyValviLiaParsing's keys), each with its page's address.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class HiringApi {
    private HiringApi() {
    }

    static void register(final Server s) {
        s.get("/hiring/company_visit_notices/{id}.json", r -> {
            final ObjectNode notice = s.state.find("company_visit_notices", "id", r.path("id"));
            if (notice == null || notice.path("user_id").asLong() != r.me().path("id").asLong()) return null;
            final String companyId = notice.path("company_id").asText();
            final ObjectNode company = s.state.find("companies", "id", companyId);
            final ObjectNode answer = Server.JSON.createObjectNode().put("company_id", companyId)
                .put("company_name", company.path("name").asText()).put("company_address", company.path("address").asText())
                .put("company_logo_image_url", Images.logo(s, companyId));
            final ArrayNode requirements = answer.putArray("requirements");
            for (final JsonNode q : s.state.table("requirements")) {
                if (!q.path("company_id").asText().equals(companyId) || q.path("expired").asBoolean()) continue;
                final ObjectNode row = requirements.addObject().put("id", q.path("id").asLong()).put("title", q.path("title").asText())
                    .put("published_url", s.url() + "requirements/" + q.path("hash").asText());
                if (q.has("min_annual_income")) row.put("min_annual_income", q.path("min_annual_income").asInt());
                if (q.has("max_annual_income")) row.put("max_annual_income", q.path("max_annual_income").asInt());
            }
            return answer;
        });
        s.post("/hiring/companies/{company}/requirements/{id}/entries", r -> {
            final ObjectNode q = s.state.find("requirements", "id", r.path("id"));
            if (q == null || !q.path("company_id").asText().equals(r.path("company"))) return null;
            if (q.path("expired").asBoolean()) return Server.Answer.error(400, Map.of("error", "requirement_expired"));
            final long me = PostApi.personId(r.me());
            final ArrayNode entries = q.has("entries") ? (ArrayNode) q.get("entries") : q.putArray("entries");
            for (final JsonNode entry : entries) {
                if (entry.asLong() == me) return "";
            }
            entries.add(me);
            return "";
        });
    }
}
