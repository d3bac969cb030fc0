// Stands in for the app's server (see Server): the paths of the app's api.client.CompanyApi. A company's
// page ("companies", with the viewer's follow state from the "following" table and whether the viewer
// works there, from the viewer's primary card), its timeline (the posts naming the company, newest first,
// a page at a time from the cursor), follow and unfollow (the followers count goes with them), the
// viewer's affiliation (whether the own company has no account yet), its hiring requirements
// ("requirements" by company_id, as app.job.mapping.JobMapping reads them, each with its published URL
// and the people at the company as its related employees, its company name and annual income range) and its people (the persons whose primary
// card is at the company).
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CompanyApi {
    private CompanyApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/c/{id}.json", r -> st.find("companies", "id", r.path("id")) == null ? null
            : Map.of("company_profile", profile(s, r.path("id"), r.me())));
        s.get("/c/{id}/timeline.json", r -> {
            final List<JsonNode> posts = new ArrayList<>();
            for (final JsonNode post : st.table("posts")) {
                if (post.path("company_id").asText().equals(r.path("id")) && PostApi.sees(s, post, r.me())) posts.add(post);
            }
            posts.sort((a, b) -> b.get("posted_at").asText().compareTo(a.get("posted_at").asText()));
            final int from = r.param("cursor") == null ? 0 : Integer.parseInt(r.param("cursor"));
            final int to = Math.min(posts.size(), from + Integer.parseInt(r.param("limit")));
            final ObjectNode page = Server.JSON.createObjectNode();
            final ArrayNode threads = page.putArray("threads");
            for (final JsonNode post : posts.subList(Math.min(from, to), to)) {
                final ObjectNode thread = threads.addObject().putObject("thread");
                thread.put("delivered_at", post.get("posted_at").asText());
                thread.putArray("posts").addObject().set("post", PostApi.json(s, post, r.me()));
            }
            return page.put("cursor", String.valueOf(to));
        });
        s.post("/c/{id}/follow.json", r -> follow(s, r, true));
        s.delete("/c/{id}/follow.json", r -> follow(s, r, false));
        s.get("/affiliated_company.json", r -> {
            final ObjectNode company = st.find("companies", "id", ownCompany(s, r.me()));
            final boolean creatable = company != null && !company.path("has_account").asBoolean();
            return Map.of("company_id", ownCompany(s, r.me()), "company_account_creatable", creatable ? 1 : 0);
        });
        s.get("/c/{id}/requirements.json", r -> {
            final ArrayNode rows = Server.JSON.createArrayNode();
            for (final JsonNode q : st.table("requirements")) {
                if (q.path("company_id").asText().equals(r.path("id"))) rows.add(requirement(s, q, r.me()));
            }
            return Map.of("requirements", rows);
        });
        s.get("/c/{id}/requirements/{hash}.json", r -> {
            final ObjectNode q = st.find("requirements", "hash", r.path("hash"));
            return q == null || !q.path("company_id").asText().equals(r.path("id")) ? null : requirement(s, q, r.me());
        });
        s.get("/c/{id}/employees.json", r -> {
            final ArrayNode people = employees(s, r.path("id"));
            return Map.of("employees", people, "employees_count", people.size());
        });
    }

    /** The company's profile as the viewer sees it (ProfileApiMapper.parseCompany). */
    static ObjectNode profile(final Server s, final String id, final ObjectNode viewer) {
        return PostApi.company(s, id).put("is_joined", id.equals(ownCompany(s, viewer)))
            .put("is_followed", FollowingApi.find(s, PostApi.personId(viewer), "company", id) != null);
    }

    /** The company of the user's primary card ("" for none). */
    static String ownCompany(final Server s, final ObjectNode user) {
        final JsonNode card = MyCardApi.primaryCard(s.state, PostApi.personId(user));
        return card == null ? "" : card.path("company_id").asText();
    }

    private static Object follow(final Server s, final Server.Request r, final boolean follow) {
        final ObjectNode company = s.state.find("companies", "id", r.path("id"));
        if (company == null) return null;
        final long me = PostApi.personId(r.me());
        if (follow == (FollowingApi.find(s, me, "company", r.path("id")) == null)) {
            company.put("followers_count", company.path("followers_count").asInt() + (follow ? 1 : -1));
        }
        if (follow) FollowingApi.follow(s, me, "company", r.path("id"));
        else FollowingApi.unfollow(s, me, "company", r.path("id"));
        return "";
    }

    private static ArrayNode employees(final Server s, final String companyId) {
        final ArrayNode people = Server.JSON.createArrayNode();
        for (final JsonNode person : s.state.table("people")) {
            final JsonNode card = MyCardApi.primaryCard(s.state, person.path("person_id").asLong());
            if (card != null && card.path("company_id").asText().equals(companyId)) {
                people.add(PostApi.person(s, person.path("person_id").asLong()));
            }
        }
        return people;
    }

    /** A requirement as JobMapping reads it; its entry is finished once the viewer applied. */
    static ObjectNode requirement(final Server s, final JsonNode q, final ObjectNode viewer) {
        final String company = q.path("company_id").asText();
        boolean applied = false;
        for (final JsonNode entry : q.path("entries")) applied |= entry.asLong() == PostApi.personId(viewer);
        final ObjectNode json = Server.JSON.createObjectNode().put("id", q.path("id").asLong()).put("company_id", company)
            .put("title", q.path("title").asText()).put("job_description", q.path("description").asText())
            .put("occupation", q.path("occupation").asText()).put("status", q.path("expired").asBoolean() ? 2 : 1)
            .put("max_age", 0).put("min_age", 0).put("created_at", q.path("created_at").asText())
            .put("updated_at", q.path("created_at").asText()).put("latest_updated_at", q.path("created_at").asText())
            .put("published_url", Server.start().url() + "c/" + company + "/requirements/" + q.path("hash").asText())
            .put("logo_image_url", Images.logo(s, company)).put("is_entry_finished", applied);
        json.put("company_name", PostApi.company(s, company).path("name").asText());
        for (final String income : new String[] {"min_annual_income", "max_annual_income"}) if (q.has(income)) json.set(income, q.get(income));
        json.putArray("requirement_images");
        json.set("related_employees", employees(s, company));
        return json;
    }
}
