// Stands in for the app's server (see Server): the paths of the app's api.client.EventApi. Events
// ("onair_events": the event's fields as realmjson.ReactiveExtensions reads them, "company_id" the
// organizer, "careers" the career tab kinds it is listed under, "pickup" picked up there) are answered
// with the viewer's context computed from "onair_participants" (event_id, person_id, role owner /
// speaker / participant, hidden), "onair_event_likes" and the user's contacts; the requirement banner
// from the organizer's open "requirements". Reports ("onair_event_reports", as
// net.dorviria.sync.EightApiMapper.parseEventReport reads them) count their viewers
// ("onair_report_views"); watching one whose archive is gone is a 404. The career tab's lists
// ("career_tab_lists": tab_kind, title, source, requirement_ids) come from the same tables.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class EventApi {
    private EventApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.get("/onair/events/{id}.json", r -> {
            final ObjectNode event = st.find("onair_events", "id", r.path("id"));
            return event == null ? notFound() : event(st, event, r.me());
        });
        s.post("/onair/events/{event_id}/likes.json", r -> {
            final ObjectNode event = st.find("onair_events", "id", r.path("event_id"));
            if (event == null) return notFound();
            if (liked(st, event, ChatApi.me(r))) return Server.Answer.error(422, Map.of("error", "already_liked"));
            st.table("onair_event_likes").addObject().put("event_id", event.path("id").asLong()).put("person_id", ChatApi.me(r));
            return Map.of();
        });
        s.delete("/onair/events/{event_id}/likes.json", r -> {
            final ObjectNode event = st.find("onair_events", "id", r.path("event_id"));
            if (event == null || !liked(st, event, ChatApi.me(r))) return notFound();
            final ArrayNode likes = st.table("onair_event_likes");
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (likes.get(i).path("event_id").asLong() == event.path("id").asLong() && likes.get(i).path("person_id").asLong() == ChatApi.me(r)) likes.remove(i);
            }
            return Map.of();
        });
        s.post("/onair/events/{event_id}/participants.json", r -> {
            final ObjectNode event = st.find("onair_events", "id", r.path("event_id"));
            if (event == null) return notFound();
            if (participant(st, event, ChatApi.me(r)) != null) return Server.Answer.error(422, Map.of("error", "already_participating"));
            final ObjectNode row = st.table("onair_participants").addObject().put("id", st.nextId())
                .put("event_id", event.path("id").asLong()).put("person_id", ChatApi.me(r)).put("role", "participant");
            row.put("source", r.json().path("source").asText(""));
            return Map.of();
        });
        s.delete("/onair/events/{event_id}/participants/{person_id}.json", r -> {
            final ObjectNode event = st.find("onair_events", "id", r.path("event_id"));
            if (event == null) return notFound();
            if (Long.parseLong(r.path("person_id")) != ChatApi.me(r)) return Server.Answer.error(403, Map.of("error", "forbidden"));
            final JsonNode row = participant(st, event, ChatApi.me(r));
            if (row == null) return notFound();
            if (!row.path("role").asText().equals("participant")) return Server.Answer.error(422, Map.of("error", "owner_or_speaker"));
            st.remove("onair_participants", "id", row.path("id").asText());
            return Map.of();
        });
        s.post("/onair/events/{event_id}/attend.json", r -> {
            final ObjectNode event = st.find("onair_events", "id", r.path("event_id"));
            if (event == null) return notFound();
            if (!event.path("is_onair").asBoolean()) return Server.Answer.error(422, Map.of("error", "not_on_air"));
            st.table("onair_attendances").addObject().put("event_id", event.path("id").asLong()).put("person_id", ChatApi.me(r));
            return Map.of();
        });
        s.get("/onair/event_reports/{id}.json", r -> {
            final ObjectNode report = st.find("onair_event_reports", "id", r.path("id"));
            return report == null ? notFound() : report(st, report);
        });
        s.post("/onair/event_reports/{id}/watch.json", r -> {
            final ObjectNode report = st.find("onair_event_reports", "id", r.path("id"));
            if (report == null || report.path("archive_video_url").asText("").isEmpty()) return notFound();
            st.table("onair_report_views").addObject().put("report_id", report.path("id").asLong()).put("person_id", ChatApi.me(r));
            return Map.of();
        });
        s.get("/career_tabs/{tab_kind}/requirements.json", r -> {
            final ArrayNode lists = Server.JSON.createArrayNode();
            for (final JsonNode list : st.table("career_tab_lists")) {
                if (!list.path("tab_kind").asText().equals(r.path("tab_kind"))) continue;
                final ObjectNode out = lists.addObject();
                out.set("title", list.get("title"));
                out.put("source", list.path("source").asText());
                final ArrayNode requirements = out.putArray("requirements");
                for (final JsonNode id : list.path("requirement_ids")) {
                    final ObjectNode q = st.find("requirements", "id", id.asText());
                    if (q == null || q.path("expired").asBoolean()) continue;
                    final ObjectNode company = st.find("companies", "id", q.path("company_id").asText());
                    final ObjectNode item = requirements.addObject().put("id", q.path("id").asLong()).put("title", q.path("title").asText());
                    item.put("company_name", company == null ? "" : company.path("name").asText());
                    item.put("company_logo_image_url", "").put("published_url", Server.start().url() + "c/" + q.path("company_id").asText() + "/requirements/" + q.path("hash").asText());
                    item.putArray("requirement_images");
                    item.set("min_annual_income", q.get("min_annual_income"));
                    item.set("max_annual_income", q.get("max_annual_income"));
                }
            }
            return lists;
        });
        s.get("/career_tabs/{tab_kind}/event_reports.json", r -> {
            final ArrayNode reports = Server.JSON.createArrayNode();
            for (final JsonNode report : st.table("onair_event_reports")) {
                if (listed(report, r.path("tab_kind")) && !report.path("pickup").asBoolean()) reports.add(report(st, report));
            }
            return Map.of("event_reports", reports);
        });
        s.get("/career_tabs/{tab_kind}/events.json", r -> {
            final ObjectNode out = Server.JSON.createObjectNode();
            final ArrayNode onAir = out.putArray("onair_events");
            final ArrayNode pickUp = out.putArray("pickup_events");
            final ArrayNode reports = out.putArray("pickup_event_reports");
            for (final JsonNode event : st.table("onair_events")) {
                if (!listed(event, r.path("tab_kind"))) continue;
                if (event.path("is_onair").asBoolean()) onAir.add(event(st, event, r.me()));
                else if (event.path("pickup").asBoolean()) pickUp.add(event(st, event, r.me()));
            }
            for (final JsonNode report : st.table("onair_event_reports")) {
                if (listed(report, r.path("tab_kind")) && report.path("pickup").asBoolean()) reports.add(report(st, report));
            }
            return out;
        });
    }

    private static Server.Answer notFound() {
        return Server.Answer.error(404, Map.of("error", "not_found"));
    }

    private static boolean listed(final JsonNode row, final String tabKind) {
        for (final JsonNode kind : row.path("careers")) {
            if (kind.asText().equals(tabKind)) return true;
        }
        return false;
    }

    private static boolean liked(final State st, final JsonNode event, final long person) {
        for (final JsonNode like : st.table("onair_event_likes")) {
            if (like.path("event_id").asLong() == event.path("id").asLong() && like.path("person_id").asLong() == person) return true;
        }
        return false;
    }

    private static JsonNode participant(final State st, final JsonNode event, final long person) {
        for (final JsonNode row : st.table("onair_participants")) {
            if (row.path("event_id").asLong() == event.path("id").asLong() && row.path("person_id").asLong() == person) return row;
        }
        return null;
    }

    /** The event with the viewer's context: its participants by kind, the viewer's like, entry and roles. */
    private static ObjectNode event(final State st, final JsonNode row, final ObjectNode user) {
        final long me = user.has("person_id") ? user.path("person_id").asLong() : user.path("id").asLong();
        final ObjectNode event = row.deepCopy();
        for (final String internal : new String[]{"company_id", "careers", "pickup"}) event.remove(internal);
        final ObjectNode context = event.putObject("context_info");
        final ArrayNode owners = context.putObject("owner_and_speaker_participant_summary").putArray("participants");
        final ArrayNode linked = context.putObject("linked_participant_summary").putArray("participants");
        final ArrayNode others = context.putObject("participant_summary").putArray("participants");
        final JsonNode mine = participant(st, row, me);
        for (final JsonNode p : st.table("onair_participants")) {
            if (p.path("event_id").asLong() != row.path("id").asLong()) continue;
            final String role = p.path("role").asText();
            final ObjectNode out = Server.JSON.createObjectNode().put("id", p.path("id").asLong())
                .put("is_owner", role.equals("owner")).put("is_speaker", role.equals("speaker"));
            if (p.path("hidden").asBoolean()) out.putNull("person");
            else out.set("person", ChatApi.person(st, p.path("person_id").asLong()));
            (role.equals("participant") ? others : owners).add(out);
            if (!p.path("hidden").asBoolean() && contact(st, user, p.path("person_id").asLong())) linked.add(out);
        }
        ((ObjectNode) context.get("owner_and_speaker_participant_summary")).put("count", owners.size());
        ((ObjectNode) context.get("linked_participant_summary")).put("count", linked.size());
        ((ObjectNode) context.get("participant_summary")).put("count", others.size() + owners.size());
        context.put("liked", liked(st, row, me)).put("will_remind", mine != null);
        context.put("as_owner", mine != null && mine.path("role").asText().equals("owner"));
        context.put("as_speaker", mine != null && mine.path("role").asText().equals("speaker"));
        event.set("requirement_company", requirementCompany(st, row));
        return event;
    }

    private static boolean contact(final State st, final ObjectNode user, final long person) {
        for (final JsonNode c : st.table("contacts")) {
            if (c.path("user_id").asText().equals(user.path("id").asText()) && c.path("person_id").asLong() == person) return true;
        }
        return false;
    }

    /** The report with its viewer count and its organizer's hiring banner. */
    private static ObjectNode report(final State st, final JsonNode row) {
        final ObjectNode report = row.deepCopy();
        for (final String internal : new String[]{"company_id", "careers", "pickup", "event_id"}) report.remove(internal);
        int viewers = 0;
        for (final JsonNode view : st.table("onair_report_views")) {
            if (view.path("report_id").asLong() == row.path("id").asLong()) viewers++;
        }
        report.put("viewer_count", viewers);
        report.set("requirement_company", requirementCompany(st, row));
        return report;
    }

    /** The organizer ("company_id") with its open requirements' count and first title; null without one. */
    private static JsonNode requirementCompany(final State st, final JsonNode row) {
        final ObjectNode company = st.find("companies", "id", row.path("company_id").asText());
        if (company == null) return Server.JSON.nullNode();
        int count = 0;
        String title = "";
        for (final JsonNode q : st.table("requirements")) {
            if (!q.path("company_id").asText().equals(company.path("id").asText()) || q.path("expired").asBoolean()) continue;
            if (count++ == 0) title = q.path("title").asText();
        }
        final ObjectNode out = Server.JSON.createObjectNode().put("id", company.path("id").asLong())
            .put("requirement_count", count).put("requirement_title", title);
        out.putObject("company").put("company_name", company.path("name").asText()).put("logo_image_url", "");
        return out;
    }
}
